// Stand-in for the WX SDK's role data: keeps each value the game sets.
package com.wx.platform.model;

public class SubmitData {
	public int typeId;
	public String roleId, roleName, roleLevel, zoneId, zoneName, createRoleTime, balance, vip, partyName, onLineTime;

	public void setTypeId(int v) { typeId = v; }
	public void setRoleId(String v) { roleId = v; }
	public void setRoleName(String v) { roleName = v; }
	public void setRoleLevel(String v) { roleLevel = v; }
	public void setZoneId(String v) { zoneId = v; }
	public void setZoneName(String v) { zoneName = v; }
	public void setCreateRoleTime(String v) { createRoleTime = v; }
	public void setBalance(String v) { balance = v; }
	public void setVip(String v) { vip = v; }
	public void setPartyName(String v) { partyName = v; }
	public void setOnLineTime(String v) { onLineTime = v; }
}
