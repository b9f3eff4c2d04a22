/*
 * BuoyCenterUI calls it after logging out when the user switches account.
 */
package com.jalralio.sdk.callback;

public interface PLogoutListener {
	void onLogout();
}
