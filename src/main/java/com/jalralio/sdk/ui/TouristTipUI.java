/*
 * Guest tip: bind a phone for this guest data, passing "1", or enter the game via loggedIn.
 */
package com.jalralio.sdk.ui;

import com.jalralio.sdk.model.ServerData;

public class TouristTipUI extends BaseUI {
	public TouristTipUI(ServerData d, String text) {
		super("游客登录");
		text(text);
		go("绑定手机", () -> sdk().bindingMobileUI(d, "1"));
		go("进入游戏", () -> loggedIn(d));
	}
}
