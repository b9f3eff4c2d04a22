/*
 * CertificationUI reports through it whether real-name entry succeeded or was cancelled.
 */
package com.jalralio.sdk.callback;

public interface PAuthenticationCallListener {
	void onAuthenticationSucceed(String res);

	void onAuthenticationCancel();
}
