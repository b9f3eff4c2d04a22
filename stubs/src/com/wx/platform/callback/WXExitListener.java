// Stand-in: WX SDK exit callback.
package com.wx.platform.callback;

public interface WXExitListener {
	void onExitSuccess();
	void onGameExit();
	void onExitFailure(String m);
}
