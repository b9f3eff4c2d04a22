/*
 * Drives MainActivity under Robolectric against a fresh WXCommPlatform whose public fields each
 * test sets or reads, checking the last message UnityPlayer.messages recorded. The tests cover
 * init, login, account switching, logout, role data, recharge, exit and forwarding of lifecycle
 * calls. Each case sets platform fields before acting, then checks the resulting callback message
 * or the platform's recorded values.
 */
package com.cytebex.dmw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import com.unity3d.player.UnityPlayer;
import com.wx.platform.WXCommPlatform;
import com.wx.platform.model.*;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	WXCommPlatform p;

	@Before
	public void reset() {
		// The platform is replaced and the messages cleared before each test, so fields such as
		// user, paid or exitSuccess never carry over from one test to the next.
		p = WXCommPlatform.instance = new WXCommPlatform();
		UnityPlayer.messages.clear();
	}

	/**
	 * setup() runs create, start and resume, so each call returns a new resumed activity.
	 */
	MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Work posted to the main looper is run first; then only the latest message is compared, with
	 * the PlaySDKManager. prefix added here.
	 */
	void heard(String s) {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> m = UnityPlayer.messages;
		assertEquals("PlaySDKManager." + s, m.get(m.size() - 1));
	}

	@Test
	public void signIn() {
		// With no user on the platform, login reports Failed and switching reports false.
		MainActivity a = start();
		heard("InitializeCallback:true");
		a.Login();
		heard("LoginCallback:Failed");
		a.SwitchAccount();
		heard("SwitchingAccountCallback:false");
		// Once a user is set, the login message joins data, uid and sessionId as
		// d&uid=7&sessionid=s.
		p.user = new WXUser();
		p.user.uid = "7";
		p.user.sessionId = "s";
		p.user.data = "d";
		a.Login();
		heard("LoginCallback:d&uid=7&sessionid=s");
		a.SwitchAccount();
		heard("SwitchingAccountCallback:true");
		a.Logout();
		heard("LogoutCallback:true");
	}

	@Test
	public void initRefused() {
		// Set before start, so the refusal applies during creation.
		p.initRefused = true;
		start();
		heard("InitializeCallback:Failed");
	}

	@Test
	public void submitUserInfo() {
		// typeId must arrive as the int 3 and the ten strings in argument order.
		start().SubmitUserInfo(3, "r", "n", "l", "z", "zn", "t", "b", "v", "p", "g");
		SubmitData d = p.data;
		assertEquals(3, d.typeId);
		assertEquals("r n l z zn t b v p g", String.join(" ", d.roleId, d.roleName, d.roleLevel,
				d.zoneId, d.zoneName, d.createRoleTime, d.balance, d.vip, d.partyName, d.onLineTime));
	}

	/**
	 * Each recharge is checked twice: by the latest toast and by the PayCallback code.
	 */
	void pay(MainActivity a, String toast, String code) {
		a.Recharge(6, 60, 10, "t", "n", "d", "o", "u", "c", "g", "e", "q", "s", "sn", "url", "x");
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		heard("PayCallback:" + code);
	}

	@Test
	public void recharge() {
		MainActivity a = start();
		// While the platform is unpaid, the toast is 支付失败 and the code 13.
		pay(a, "支付失败", "13");
		WXPayInfo i = p.payInfo;
		assertEquals("6 60 10", i.price + " " + i.goodsCount + " " + i.ratio);
		// The arguments g, e and q are passed but not among the fields checked here.
		assertEquals("t n d o u c s sn url x", String.join(" ", i.productId, i.productName,
				i.productDesc, i.orderId, i.roleId, i.roleName, i.serverId, i.serverName, i.notifyUrl, i.extraInfo));
		// With paid set, the same call gives 支付成功 and code 12.
		p.paid = true;
		pay(a, "支付成功", "12");
	}

	/**
	 * Returns whether the activity is finishing after clicking the given button of the latest
	 * alert; the looper is drained first so a posted finish counts.
	 */
	boolean exit(MainActivity a, int button) {
		a.Exit();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		d.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return a.isFinishing();
	}

	@Test
	public void exit() {
		// The negative button keeps the activity and the positive one finishes it.
		assertFalse(exit(start(), AlertDialog.BUTTON_NEGATIVE));
		assertTrue(exit(start(), AlertDialog.BUTTON_POSITIVE));
		// With exitSuccess set no alert is looked for; Exit alone must finish the activity.
		p.exitSuccess = true;
		MainActivity a = start();
		a.Exit();
		assertTrue(a.isFinishing());
	}

	@Test
	public void lifecycle() {
		// The controller is kept so later lifecycle steps can be driven on this same activity.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = c.get();
		// These three direct calls must appear between onResume and onSaveInstanceState in the
		// expected list.
		a.onActivityResult(1, 0, null);
		a.onConfigurationChanged(new Configuration());
		a.onRequestPermissionsResult(1, new String[0], new int[0]);
		c.saveInstanceState(new Bundle()).newIntent(new Intent()).pause().stop().restart()
				.restoreInstanceState(new Bundle()).destroy();
		// The list begins at onStart, and restart must yield onRestart followed by onStart again.
		assertEquals("[onStart, onResume, onActivityResult, onConfigurationChanged, onRequestPermissionsResult, "
				+ "onSaveInstanceState, onNewIntent, onPause, onStop, onRestart, onStart, onRestoreInstanceState, onDestroy]",
				p.calls.toString());
		// The platform must hold this very activity object.
		assertSame(a, p.activity);
	}
}
