// Stand-in for the Unity engine's activity: sets itself as current.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
	/**
	 * Unlike Unity's activity, this creates no player view.
	 */
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		UnityPlayer.currentActivity = this;
	}
}
