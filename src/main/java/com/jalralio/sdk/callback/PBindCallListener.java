/*
 * BindingRebateUI passes it the phone number that was just bound.
 */
package com.jalralio.sdk.callback;

public interface PBindCallListener {
	void onBindSuccess(String phone);
}
