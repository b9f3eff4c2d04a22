/*
 * Phone registration dialog: register() with a phone prompt and a link back to login.
 */
package com.jalralio.sdk.ui;

public class MobileRegisterUI extends BaseUI {
	public MobileRegisterUI() {
		super("手机注册");
		register("手机号");
		go("已有账号登录", sdk()::loginUI);
	}
}
