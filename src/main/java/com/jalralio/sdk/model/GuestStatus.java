/*
 * Gson target for checkGuestSwitch; status stays false when absent.
 */
package com.jalralio.sdk.model;

public class GuestStatus {
	private boolean status;

	public boolean isStatus() {
		return status;
	}
}
