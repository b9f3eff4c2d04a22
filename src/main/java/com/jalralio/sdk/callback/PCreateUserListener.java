/*
 * Reports the result of creating an account, with its channel and session details.
 */
package com.jalralio.sdk.callback;

public interface PCreateUserListener {
	void onCreateSuccess(String uid, String channelUserName, String sessionid, String channelid, String channelname);

	void onCreateFailure(String msg);
}
