// Stand-in: WX SDK login callback.
package com.wx.platform.callback;

import com.wx.platform.model.WXUser;

public interface WXLoginListener {
	void onLoginSuccess(WXUser u);
	void onLoginFailure(String m);
}
