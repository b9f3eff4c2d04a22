/*
 * Shows a new account's name and password as text and lets the player save the dialog as a
 * picture.
 */
package com.jalralio.sdk.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.utils.SPutils;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenShotUI extends BaseUI {
	public ScreenShotUI(String username, String password, boolean force) {
		super("保存账号");
		text("账号：" + username);
		text("密码：" + password);
		button("保存截图", v -> {
			save(username);
			dismiss();
		});
		// With force set there is no skip link.
		if (!force) {
			go("跳过", () -> {});
		}
		// A forced dialog cannot be closed by back either.
		setCancelable(!force);
	}

	// Draws this dialog into a PNG in the app's files and remembers it was saved.
	private void save(String username) {
		Activity a = PSDKHelper.getActivity();
		View v = getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		// The file is named after the account inside getExternalFilesDir(null), so a second save
		// for the same name overwrites it; PNG is lossless, so quality 100 is ignored.
		try (FileOutputStream out = new FileOutputStream(new File(a.getExternalFilesDir(null), username + ".png"))) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
			// Reached only if opening and compressing did not throw; PTools.checkScreenShot reads
			// this same key.
			SPutils.getUtils(a).putInt("screenshot_" + username, 1);
		} catch (Exception e) {
			// A failure is only logged; the button still calls dismiss() after save returns.
			LogUtils.e("Point", "截图保存失败:" + e);
		}
	}
}
