/*
 * Small helpers: the app's version code, today's date as yyyyMMdd, and the screenshot flag per
 * account.
 */
package com.jalralio.sdk.utils;

import android.content.Context;

import com.jalralio.sdk.common.PSDKHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PTools {
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			// Any failure, such as the package not being found, gives 0.
			return 0;
		}
	}

	// Today's date, as the minor play time is kept per day.
	public static String getSimpleDateFormat() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	// True once ScreenShotUI saved this account's image.
	public static boolean checkScreenShot(String username) {
		// No stored value, or any value other than 1, counts as not saved.
		return SPutils.getUtils(PSDKHelper.getActivity()).getInt("screenshot_" + username, 0) == 1;
	}
}
