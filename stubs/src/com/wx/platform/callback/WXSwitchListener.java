// Stand-in: WX SDK switch-account callback.
package com.wx.platform.callback;

import com.wx.platform.model.WXUser;

public interface WXSwitchListener {
	void onSwitchSuccess(WXUser u);
	void onSwitchFailure(String m);
}
