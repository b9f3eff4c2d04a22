/*
 * Wraps the private psdk preferences file; each getUtils call builds a new wrapper over the same
 * file.
 */
package com.jalralio.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

// The SDK's saved settings.
public class SPutils {
	private final SharedPreferences sp;

	private SPutils(Context context) {
		sp = context.getSharedPreferences("psdk", Context.MODE_PRIVATE);
	}

	public static SPutils getUtils(Context context) {
		return new SPutils(context);
	}

	public String getString(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return sp.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		// apply makes the value readable at once in memory and writes it to disk later.
		sp.edit().putInt(key, value).apply();
	}
}
