/*
 * Singleton bound to the first activity passed in. show builds a fresh popup on each call, one row
 * per stored account in latest-first order. onDestroy dismisses the popup and drops the singleton,
 * so the next getInstance takes a new activity.
 */
package com.jalralio.sdk.custom;

import android.app.Activity;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.model.UserInfo;

// The stored accounts in a popup under the account field; picking one fills account and password.
public class AccountPoPuHelper {
	private static AccountPoPuHelper instance;
	private final Activity activity;
	private PopupWindow popup;

	private AccountPoPuHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * While an instance exists, later calls ignore their argument.
	 */
	public static AccountPoPuHelper getInstance(Activity activity) {
		if (instance == null) {
			instance = new AccountPoPuHelper(activity);
		}
		return instance;
	}

	public void show(EditText account, EditText password) {
		LinearLayout list = new LinearLayout(activity);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundColor(Color.WHITE);
		// The width matches the account field, -2 is wrap-content height, and true makes the popup
		// focusable.
		popup = new PopupWindow(list, account.getWidth(), -2, true);
		// Requires PDBHelper.init to have run; with no stored accounts the popup is shown empty.
		for (UserInfo u : PDBHelper.getInstance().selectAll()) {
			TextView t = new TextView(activity);
			t.setText(u.getAccount());
			t.setPadding(20, 20, 20, 20);
			t.setOnClickListener(v -> {
				account.setText(u.getAccount());
				password.setText(u.getPassword());
				// The lambda reads the popup field, so it dismisses whichever popup show created
				// last.
				popup.dismiss();
			});
			list.addView(t);
		}
		popup.showAsDropDown(account);
	}

	public void onDestroy() {
		if (popup != null) {
			popup.dismiss();
		}
		instance = null;
	}
}
