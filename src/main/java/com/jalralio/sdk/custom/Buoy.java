/*
 * Singleton holding the first activity it is given. init stores the click callback, addBuoy places
 * a labelled TextView at the start edge, vertically centred, in the activity's content frame, and
 * removeBuoy takes it out. addBuoy does nothing until a callback is set or while the icon is
 * already shown, so repeated calls add it once.
 */
package com.jalralio.sdk.custom;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalralio.sdk.callback.FloastCallBack;

// The floating icon over the activity's content; its click calls the callback given to init.
public class Buoy {
	private static Buoy instance;
	private final Activity activity;
	private FloastCallBack callBack;
	private TextView view;

	private Buoy(Activity activity) {
		this.activity = activity;
	}

	public static Buoy getInstance(Activity activity) {
		if (instance == null) {
			instance = new Buoy(activity);
		}
		return instance;
	}

	public void init(FloastCallBack callBack) {
		this.callBack = callBack;
	}

	public void addBuoy() {
		if (callBack == null || view != null) {
			return;
		}
		view = new TextView(activity);
		view.setText("SDK");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(0xFFFF7F00);
		view.setPadding(20, 20, 20, 20);
		view.setOnClickListener(v -> callBack.onClick());
		// Notice.content returns the content FrameLayout, so the icon lies over the activity's own
		// views.
		Notice.content(activity).addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
	}

	public void removeBuoy() {
		if (view != null) {
			((ViewGroup) view.getParent()).removeView(view);
			// Clearing view lets a later addBuoy show the icon again.
			view = null;
		}
	}

	public void onDestroy() {
		removeBuoy();
		// Dropping the instance lets the next getInstance bind a new activity; the stored callback
		// goes with it.
		instance = null;
	}
}
