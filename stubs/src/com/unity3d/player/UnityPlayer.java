// Stand-in for the Unity engine's player: logs and keeps each message sent to the game.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import java.util.*;

public class UnityPlayer {
	public static Activity currentActivity;
	public static final List<String> messages = new ArrayList<>();

	/**
	 * Only logs and lists it, unlike Unity, which calls that object's method.
	 */
	public static void UnitySendMessage(String obj, String method, String msg) {
		String m = obj + "." + method + ":" + msg;
		Log.d("Unity", m);
		messages.add(m);
	}
}
