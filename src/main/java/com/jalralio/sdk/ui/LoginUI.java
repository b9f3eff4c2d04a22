/*
 * Builds the sign-in dialog: account and password fields, a history picker that fills both fields,
 * a login button that sends their text to PRequest.login with the callback from enter(), links to
 * the register and reset screens, and a guest button.
 */
package com.jalralio.sdk.ui;

import android.widget.EditText;

import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.custom.AccountPoPuHelper;
import com.jalralio.sdk.model.ServerData;
import com.jalralio.sdk.net.PRequest;

public class LoginUI extends BaseUI {
	public LoginUI() {
		super("登录");
		EditText account = edit("账号"), password = pwd("密码");
		button("历史账号", v -> AccountPoPuHelper.getInstance(PSDKHelper.getActivity()).show(account, password));
		button("登录", v -> PRequest.login(s(account), s(password), enter()));
		go("账号注册", sdk()::accountRegisterUI);
		go("手机注册", sdk()::mobileRegisterUI);
		go("忘记密码", sdk()::resetPassWordUI);
		// The guest button exists only while the guest switch read from the helper is on.
		if (PSDKHelper.getGuestSwitch()) {
			button("游客登录", v -> PRequest.guestLogin(new CB<ServerData>() {
				@Override
				public void onSuccess(ServerData d) {
					// Closed first, so the tip dialog that opens next stands alone.
					dismiss();
					sdk().touristTipUI(d, "您正在使用游客账号" + d.getAccount() + "，绑定手机可保障账号安全");
				}
			}));
		}
	}
}
