/*
 * Reports whether SDK initialization succeeded, with a message either way.
 */
package com.jalralio.sdk.callback;

public interface PInitListener {
	void onInitSuccess(String msg);

	void onInitFailure(String msg);
}
