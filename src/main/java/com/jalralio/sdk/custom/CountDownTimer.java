/*
 * Keeps the remaining milliseconds in left and schedules one tick a second on the main looper
 * until left reaches zero.
 */
package com.jalralio.sdk.custom;

import android.os.Handler;
import android.os.Looper;

// Counts ms down on the main thread, telling the callback each second and at zero.
public class CountDownTimer {
	public interface Callback {
		void onTick(int ms);

		void onFinish();
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = this::tick;
	private final Callback callback;
	private int left;

	public CountDownTimer(int ms, Callback callback) {
		left = ms;
		this.callback = callback;
	}

	private void tick() {
		// Clamped at zero: a 2500 ms start ticks at 1500 and 500, then finishes on the third tick
		// instead of going negative.
		left = Math.max(0, left - 1000);
		if (left == 0) {
			callback.onFinish();
		} else {
			callback.onTick(left);
			start();
		}
	}

	public void start() {
		handler.postDelayed(tick, 1000);
	}

	public int pause() {
		handler.removeCallbacks(tick);
		// The part of a second already waited is lost, so a later start waits a full second again.
		return left;
	}

	public int resume() {
		// Removing first keeps resume from queuing a second tick while one is pending.
		pause();
		start();
		return left;
	}

	public void cancel() {
		pause();
	}
}
