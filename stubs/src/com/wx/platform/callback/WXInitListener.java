// Stand-in: WX SDK init callback.
package com.wx.platform.callback;

public interface WXInitListener {
	void onInitSuccess();
	void onInitFailure(String m);
}
