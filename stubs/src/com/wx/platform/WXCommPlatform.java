// Stand-in for the WX channel sign-in and billing SDK: answers from what its caller set on it.
package com.wx.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import com.wx.platform.callback.*;
import com.wx.platform.model.*;
import java.util.*;

public class WXCommPlatform {
	public static WXCommPlatform instance = new WXCommPlatform();
	public WXUser user;
	public Activity activity;
	public boolean initRefused, paid, exitSuccess;
	public SubmitData data;
	public WXPayInfo payInfo;
	public final List<String> calls = new ArrayList<>();

	public static WXCommPlatform getInstance() { return instance; }
	void log(Activity a, String s) {
		activity = a;
		Log.d("WX", s);
		calls.add(s);
	}
	public void onCreate(Activity a, WXInitListener l) {
		if (initRefused) l.onInitFailure("refused");
		else l.onInitSuccess();
	}
	public void addAccountListener(WXAccountListener l) {}
	public void login(Activity a, WXLoginListener l) {
		if (user == null) l.onLoginFailure("none");
		else l.onLoginSuccess(user);
	}
	public void logout(Activity a, WXLogoutListener l) { l.onLogoutSuccess(); }
	public void switchAccount(Activity a, WXSwitchListener l) {
		if (user == null) l.onSwitchFailure("none");
		else l.onSwitchSuccess(user);
	}
	public void submitRoleData(Activity a, SubmitData d) { data = d; }
	public void pay(Activity a, WXPayInfo i, WXPayListener l) {
		payInfo = i;
		if (paid) l.onPaySuccess(i.orderId);
		else l.onPayFailure(i.orderId, "unpaid");
	}
	public void exit(Activity a, WXExitListener l) {
		if (exitSuccess) l.onExitSuccess();
		else l.onGameExit();
	}
	public void onStart(Activity a) { log(a, "onStart"); }
	public void onRestart(Activity a) { log(a, "onRestart"); }
	public void onResume(Activity a) { log(a, "onResume"); }
	public void onPause(Activity a) { log(a, "onPause"); }
	public void onStop(Activity a) { log(a, "onStop"); }
	public void onDestroy(Activity a) { log(a, "onDestroy"); }
	public void onActivityResult(Activity a, int r, int c, Intent i) { log(a, "onActivityResult"); }
	public void onConfigurationChanged(Activity a, Configuration c) { log(a, "onConfigurationChanged"); }
	public void onSaveInstanceState(Activity a, Bundle b) { log(a, "onSaveInstanceState"); }
	public void onRestoreInstanceState(Activity a, Bundle b) { log(a, "onRestoreInstanceState"); }
	public void onNewIntent(Activity a, Intent i) { log(a, "onNewIntent"); }
	public void onRequestPermissionsResult(Activity a, int r, String[] p, int[] g) { log(a, "onRequestPermissionsResult"); }
}
