/*
 * User-centre dialog. Each icon gets a button opening its url through webViewUI, and a
 * switch-account button closes the dialog, logs out and tells the logout listener if one is set.
 */
package com.jalralio.sdk.ui;

import com.jalralio.sdk.callback.PLogoutListener;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.DialogNoticeData;

import java.util.List;

public class BuoyCenterUI extends BaseUI {
	public BuoyCenterUI(List<DialogNoticeData.IconInfo> icons) {
		super("用户中心");
		for (DialogNoticeData.IconInfo i : icons) {
			button(i.name, v -> sdk().webViewUI(i.url));
		}
		go("切换账号", () -> {
			sdk().logout();
			PLogoutListener l = PSDKHelper.getLogoutListener();
			if (l != null) {
				l.onLogout();
			}
		});
	}
}
