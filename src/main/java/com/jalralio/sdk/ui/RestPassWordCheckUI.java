/*
 * Second reset step: posts code and new password with the earlier phone and account, then opens
 * login on success.
 */
package com.jalralio.sdk.ui;

import android.widget.EditText;

import com.jalralio.sdk.net.PRequest;

public class RestPassWordCheckUI extends BaseUI {
	public RestPassWordCheckUI(String phone, String account) {
		super("重置密码");
		EditText code = edit("验证码"), password = pwd("新密码");
		button("确定", v -> PRequest.resetPassword(phone, account, s(code), s(password), then(sdk()::loginUI)));
	}
}
