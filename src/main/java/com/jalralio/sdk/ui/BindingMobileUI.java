/*
 * Phone and code fields from phoneCode. A successful bind goes through enter(), which finishes
 * login as loggedIn does.
 */
package com.jalralio.sdk.ui;

import com.jalralio.sdk.model.ServerData;
import com.jalralio.sdk.net.PRequest;

public class BindingMobileUI extends BaseUI {
	public BindingMobileUI(ServerData d, String needInit) {
		super("绑定手机");
		phoneCode();
		button("绑定", v -> PRequest.bindMobile(d.getUid(), s(phone), s(code), enter()));
	}
}
