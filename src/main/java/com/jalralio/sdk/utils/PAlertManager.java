/*
 * Shows a message in an alert that back cannot dismiss; its one OK button closes the alert and
 * calls the listener when one is given.
 */
package com.jalralio.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;

public class PAlertManager {
	public interface onClickListener {
		void onClick();
	}

	public static void showMessageOK(Activity activity, String msg, onClickListener listener) {
		new AlertDialog.Builder(activity).setMessage(msg).setCancelable(false).setPositiveButton("确定", (d, w) -> {
			if (listener != null) {
				listener.onClick();
			}
		}).show();
	}
}
