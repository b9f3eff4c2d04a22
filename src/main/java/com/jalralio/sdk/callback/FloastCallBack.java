/*
 * Single-method hook that Buoy calls when its floating icon is tapped.
 */
package com.jalralio.sdk.callback;

public interface FloastCallBack {
	void onClick();
}
