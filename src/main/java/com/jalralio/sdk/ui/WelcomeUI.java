/*
 * Greets a stored account and logs it in with its saved account and password; the switch link
 * opens the account list.
 */
package com.jalralio.sdk.ui;

import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.net.PRequest;

public class WelcomeUI extends BaseUI {
	public WelcomeUI(UserEntity user, boolean needInit) {
		super("欢迎");
		text("欢迎回来，" + user.getAccount());
		go("切换账号", sdk()::switchAccountUI);
		// Logs in after two seconds unless the player switched.
		root.postDelayed(() -> {
			// The check stops the delayed login once this dialog is gone.
			if (isShowing()) {
				PRequest.login(user.getAccount(), user.getPassword(), enter());
			}
		}, 2000);
	}
}
