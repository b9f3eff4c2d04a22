/*
 * One shared instance holds at most one pending job between request and
 * onRequestPermissionsResult, and a second request before the answer replaces the first job. Below
 * API 23, or when the permission is already held, the job runs at once and nothing is shown.
 */
package com.jalralio.sdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jalralio.sdk.common.PSDKHelper;

// Runs a job needing a permission once it is granted, asking after PermissionUI explains why.
public class PPermission {
	private static PPermission instance;
	private Runnable pending;

	/**
	 * Created on first call, then reused.
	 */
	public static PPermission getInstance() {
		if (instance == null) {
			instance = new PPermission();
		}
		return instance;
	}

	public void request(Activity activity, String permission, Runnable job) {
		if (Build.VERSION.SDK_INT < 23 || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			job.run();
			return;
		}
		pending = job;
		// The request code is always 1; the result handler below ignores it.
		PSDKHelper.getInstance().showPermissionUI(() -> activity.requestPermissions(new String[]{permission}, 1));
	}

	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result counts; an empty grantResults drops the job unrun.
		if (pending != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			pending.run();
		}
		// Cleared on every result, so a denied job never runs later.
		pending = null;
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
