/*
 * Lists every stored account as a link to its welcome screen, passing false, plus a link to the
 * login screen.
 */
package com.jalralio.sdk.ui;

import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.model.UserInfo;

public class SwitchAccountUI extends BaseUI {
	public SwitchAccountUI() {
		super("切换账号");
		for (UserInfo u : PDBHelper.getInstance().selectAll()) {
			go(u.getAccount(), () -> sdk().welcomeUI(u, false));
		}
		go("其他账号", sdk()::loginUI);
	}
}
