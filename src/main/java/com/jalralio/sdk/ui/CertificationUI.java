/*
 * Real-name form for uid. Success closes it through then() and reports success; the cancel button
 * or any other cancel reports cancellation.
 */
package com.jalralio.sdk.ui;

import android.widget.EditText;

import com.jalralio.sdk.callback.PAuthenticationCallListener;
import com.jalralio.sdk.net.PRequest;

public class CertificationUI extends BaseUI {
	private PAuthenticationCallListener callBack;

	public CertificationUI(String uid, String idCard) {
		super("实名认证");
		EditText name = edit("真实姓名"), id = edit("身份证号");
		button("认证", v -> PRequest.certification(uid, s(name), s(id), then(() -> {
			if (callBack != null) {
				callBack.onAuthenticationSucceed("实名认证成功");
			}
		})));
		// Unlike dismiss, cancel fires the listener below, so the cancel button and back both
		// report onAuthenticationCancel, while success does not.
		button("取消", v -> cancel());
		setOnCancelListener(d -> {
			if (callBack != null) {
				callBack.onAuthenticationCancel();
			}
		});
	}

	public void setCallBack(PAuthenticationCallListener l) {
		callBack = l;
	}
}
