/*
 * Reports a payment result for an order, with a message on failure.
 */
package com.jalralio.sdk.callback;

public interface PPayListener {
	void onPaySuccess(String order);

	void onPayFailure(String msg, String order);
}
