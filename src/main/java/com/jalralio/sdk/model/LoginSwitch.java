/*
 * Gson target for loginSwitch; status is 0 when the answer omits it.
 */
package com.jalralio.sdk.model;

public class LoginSwitch {
	private int status;

	public int getStatus() {
		return status;
	}
}
