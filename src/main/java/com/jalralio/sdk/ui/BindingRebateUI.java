/*
 * The same phone and code form as BindingMobileUI, but success only closes the dialog and reports
 * the bound phone to the listener; no login follows.
 */
package com.jalralio.sdk.ui;

import com.jalralio.sdk.callback.PBindCallListener;
import com.jalralio.sdk.model.ServerData;
import com.jalralio.sdk.model.UserInfo;
import com.jalralio.sdk.net.PRequest;

public class BindingRebateUI extends BaseUI {
	/**
	 * Optional; read only when the bind succeeds, so setting it any time before that is enough.
	 */
	private PBindCallListener listener;

	public BindingRebateUI(UserInfo user) {
		super("绑定手机");
		phoneCode();
		button("绑定", v -> PRequest.bindMobile(user.getUid(), s(phone), s(code), new CB<ServerData>() {
			@Override
			public void onSuccess(ServerData d) {
				dismiss();
				if (listener != null) {
					// The phone field is read at success time, so edits made while the request ran
					// are what gets reported.
					listener.onBindSuccess(s(phone));
				}
			}
		}));
	}

	public void setBindCallListener(PBindCallListener l) {
		listener = l;
	}
}
