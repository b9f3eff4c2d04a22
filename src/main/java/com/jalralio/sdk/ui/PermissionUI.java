/*
 * Explains the permission need; its link passes the click to the listener's onClick.
 */
package com.jalralio.sdk.ui;

import com.jalralio.sdk.callback.ViewListener;

public class PermissionUI extends BaseUI {
	public PermissionUI(ViewListener listener) {
		super("权限申请");
		text("为了游戏功能正常使用，需要您授予相应权限");
		go("确定", listener::onClick);
	}
}
