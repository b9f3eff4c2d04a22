// Stand-in: WX SDK pay callback.
package com.wx.platform.callback;

public interface WXPayListener {
	void onPaySuccess(String o);
	void onPayFailure(String orderId, String m);
}
