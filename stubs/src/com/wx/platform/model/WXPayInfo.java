// Stand-in for the WX SDK's pay info: keeps each value the game sets.
package com.wx.platform.model;

public class WXPayInfo {
	public int ratio, goodsCount, price;
	public String productId, productName, productDesc, orderId, roleId, roleName, serverId, serverName, notifyUrl, extraInfo;

	public void setRatio(int v) { ratio = v; }
	public void setGoodsCount(int v) { goodsCount = v; }
	public void setPrice(int v) { price = v; }
	public void setProductId(String v) { productId = v; }
	public void setProductName(String v) { productName = v; }
	public void setProductDesc(String v) { productDesc = v; }
	public void setOrderId(String v) { orderId = v; }
	public void setRoleId(String v) { roleId = v; }
	public void setRoleName(String v) { roleName = v; }
	public void setServerId(String v) { serverId = v; }
	public void setServerName(String v) { serverName = v; }
	public void setNotifyUrl(String v) { notifyUrl = v; }
	public void setExtraInfo(String v) { extraInfo = v; }
}
