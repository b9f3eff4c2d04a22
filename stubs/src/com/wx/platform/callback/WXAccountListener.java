// Stand-in: WX SDK account callback.
package com.wx.platform.callback;

public interface WXAccountListener {
	void onAccountLogout();
}
