/*
 * Offers a new version by opening url in a viewer activity; only a non-forced update can be
 * skipped or cancelled.
 */
package com.jalralio.sdk.ui;

import android.content.Intent;
import android.net.Uri;

import com.jalralio.sdk.callback.PInitListener;
import com.jalralio.sdk.common.PSDKHelper;

public class UpdateUI extends BaseUI {
	public UpdateUI(String url, boolean isForce) {
		super("版本更新");
		text("发现新版本，请更新");
		// Opening the link leaves the dialog showing, so a forced update stays on screen.
		button("立即更新", v -> getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
		if (!isForce) {
			button("跳过", v -> cancel());
		}
		setCancelable(!isForce);
		// Skipping finishes the init that initSDK left to this screen.
		setOnCancelListener(d -> {
			PInitListener l = PSDKHelper.getInitListener();
			// With no init listener set, cancelling reports nothing.
			if (l != null) {
				l.onInitSuccess("初始化成功");
			}
		});
	}
}
