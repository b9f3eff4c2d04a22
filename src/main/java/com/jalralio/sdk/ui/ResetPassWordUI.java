/*
 * Asks for account and bound phone; once a code is sent to that phone, the check screen opens with
 * both values.
 */
package com.jalralio.sdk.ui;

import android.widget.EditText;

import com.jalralio.sdk.net.PRequest;

public class ResetPassWordUI extends BaseUI {
	public ResetPassWordUI() {
		super("找回密码");
		EditText account = edit("账号");
		phone = edit("绑定的手机号");
		button("获取验证码", v -> PRequest.sendCode(s(phone), then(() -> sdk().resetPassWordCheckUI(s(phone), s(account)))));
	}
}
