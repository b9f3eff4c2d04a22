/*
 * Singleton that init fills with an activity, text, URL and display time. addNotice puts a
 * full-width banner at the top of the content frame and schedules its removal. removeNotice
 * cancels that timer and takes the banner down. onDestroy also drops the singleton, so addNotice
 * then returns early until init runs again.
 */
package com.jalralio.sdk.custom;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalralio.sdk.common.PSDKHelper;

// The notice banner on top of the activity's content for its seconds; a click opens its url.
public class Notice {
	private static Notice instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Activity activity;
	private String text, url;
	private int seconds;
	private TextView view;

	public static Notice getInstance() {
		if (instance == null) {
			instance = new Notice();
		}
		return instance;
	}

	/**
	 * Shared with Buoy, so both overlays sit in the same content FrameLayout.
	 */
	static FrameLayout content(Activity a) {
		return a.findViewById(android.R.id.content);
	}

	public void init(Activity activity, String text, String url, int seconds) {
		this.activity = activity;
		this.text = text;
		this.url = url;
		this.seconds = seconds;
	}

	public void addNotice() {
		// No banner appears before init, and at most one is shown at a time.
		if (activity == null || view != null) {
			return;
		}
		view = new TextView(activity);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(0xCC000000);
		view.setPadding(20, 20, 20, 20);
		view.setOnClickListener(v -> PSDKHelper.getInstance().loadUrl(url));
		content(activity).addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
		// The long multiply turns 90 seconds into 90000 ms; zero seconds removes the banner on the
		// next loop.
		handler.postDelayed(this::removeNotice, seconds * 1000L);
	}

	public void removeNotice() {
		// Null clears every pending message on this handler, and only the removal timer ever posts
		// to it.
		handler.removeCallbacksAndMessages(null);
		if (view != null) {
			((ViewGroup) view.getParent()).removeView(view);
			view = null;
		}
	}

	public void onDestroy() {
		removeNotice();
		instance = null;
	}
}
