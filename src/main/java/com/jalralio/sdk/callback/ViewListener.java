/*
 * A single no-argument click hook.
 */
package com.jalralio.sdk.callback;

public interface ViewListener {
	void onClick();
}
