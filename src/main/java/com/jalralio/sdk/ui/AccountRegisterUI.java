/*
 * A dialog with only the account and password fields and the register button from BaseUI.register.
 */
package com.jalralio.sdk.ui;

public class AccountRegisterUI extends BaseUI {
	public AccountRegisterUI() {
		super("账号注册");
		register("账号");
	}
}
