/*
 * BaseUI.loggedIn calls onLoginSuccess with the account's uid and session id.
 */
package com.jalralio.sdk.callback;

public interface PLoginListener {
	void onChannelLogin();

	void onLoginSuccess(String uid, String sessionid);
}
