/*
 * Runs PSDKHelper against a local SdkServer whose fields each test sets, recording every listener
 * call as a short string in heard. Tests cover init outcomes, the channel and official login
 * routes, account creation, pay needing an id card, and the play timer saved under infant_time_
 * keys. Helpers wait by polling while draining the main looper, since replies arrive
 * asynchronously.
 */
package com.jalralio.sdk.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.jalralio.sdk.callback.*;
import com.jalralio.sdk.model.*;
import com.jalralio.sdk.stub.SdkServer;
import com.jalralio.sdk.ui.*;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.utils.SPutils;

import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PSDKHelperTest {
	SdkServer server;
	Activity activity;
	List<String> heard = new ArrayList<>();
	PSDKHelper sdk;

	/**
	 * PSDKHelper is a shared instance, so its listeners are set again for each test and all write
	 * into this test's heard list.
	 */
	@Before
	public void setUp() throws Exception {
		server = new SdkServer();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk = PSDKHelper.getInstance();
		sdk.setInitListener(new PInitListener() {
			public void onInitSuccess(String msg) { heard.add("init " + msg); }
			public void onInitFailure(String msg) { heard.add("init " + msg); }
		});
		sdk.setLoginListener(new PLoginListener() {
			public void onChannelLogin() { heard.add("channel"); }
			public void onLoginSuccess(String uid, String sessionid) { heard.add("login " + uid); }
		});
		sdk.setCreateUserListener(new PCreateUserListener() {
			public void onCreateSuccess(String uid, String name, String session, String channelid, String channelname) {
				heard.add("created " + uid + " " + name + " " + session + " " + channelid + " " + channelname);
			}
			public void onCreateFailure(String msg) { heard.add(msg); }
		});
		sdk.setPayListener(new PPayListener() {
			public void onPaySuccess(String order) { heard.add("paid " + order); }
			public void onPayFailure(String msg, String order) { heard.add(msg + " " + order); }
		});
	}

	/**
	 * The shared timer and helper outlive a test, so they are cancelled and destroyed here.
	 */
	@After
	public void tearDown() {
		TimerHelper.getInstance().cancel();
		sdk.onDestroy();
		server.stop();
	}

	/**
	 * Polls up to 200 times with a 10 ms sleep, about two seconds, running the main looper each
	 * time; the final assert fails when done is still false.
	 */
	void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	// Lets every answer of initSDK arrive.
	void init(String url) throws InterruptedException {
		sdk.initSDK(activity, new InitInfo(url));
		// Waits for a listener call or a dialog, then idles 20 more rounds, about 200 ms, for
		// replies that follow.
		await(() -> !heard.isEmpty() || ShadowDialog.getLatestDialog() != null);
		for (int i = 0; i < 20; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Waits for any new heard entry, success or failure, and returns the first stored user, not
	 * necessarily the new one.
	 */
	UserInfo created(String account) throws InterruptedException {
		int before = heard.size();
		sdk.createUser(account, "pw");
		await(() -> heard.size() > before);
		return PDBHelper.getInstance().selectAll().get(0);
	}

	Dialog shown() {
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void initSdkHearsSuccessStoresUsersAndReadsSwitches() throws Exception {
		server.guest = true;
		// A stored old account with istemp 4; init must copy it locally and turn on the guest
		// switch.
		server.accounts.add(new HashMap<>(Map.of("uid", "7", "account", "old", "password", "pw", "istemp", "4", "phone", "")));
		init(server.url());
		assertEquals(List.of("init 初始化成功"), heard);
		assertEquals("old", PDBHelper.getInstance().selectAll().get(0).getAccount());
		assertTrue(PSDKHelper.getGuestSwitch());
		sdk.login();
		// With a stored user, login opens WelcomeUI.
		assertTrue(shown() instanceof WelcomeUI);
	}

	@Test
	public void initSdkOpensUpdateOrFails() throws Exception {
		// Server version 99 makes init show UpdateUI and no init callback is heard yet.
		server.version = 99;
		init(server.url());
		assertTrue(shown() instanceof UpdateUI);
		assertTrue(heard.isEmpty());
		// A path the server does not serve makes init report 初始化失败.
		init(server.url() + "gone/");
		assertEquals(List.of("init 初始化失败"), heard);
	}

	@Test
	public void loginTakesChannelOrOfficialRoute() throws Exception {
		// Before init, login gives no listener call.
		sdk.login();
		assertTrue(heard.isEmpty());
		// loginSwitch 0 takes the channel route and calls onChannelLogin.
		server.loginSwitch = 0;
		init(server.url());
		sdk.login();
		assertTrue(heard.contains("channel"));
		// loginSwitch 1 takes the official route; with no stored users, login opens phone
		// registration.
		server.loginSwitch = 1;
		init(server.url());
		sdk.login();
		assertTrue(shown() instanceof MobileRegisterUI);
		UserInfo bob = created("bob");
		sdk.login();
		assertTrue(shown() instanceof WelcomeUI);
		// Storing the user again with istemp 3 makes login open the account list instead of
		// welcoming.
		bob.setIstemp("3");
		PDBHelper.getInstance().insert(bob);
		sdk.login();
		assertTrue(shown() instanceof SwitchAccountUI);
	}

	@Test
	public void createUserStoresAccountAndTellsListener() throws Exception {
		server.bindOpen = true;
		init(server.url());
		UserInfo user = created("alice");
		assertEquals("alice", user.getAccount());
		// A created account has istemp 4, and its callback carries channel 1 and official.
		assertEquals("4", user.getIstemp());
		assertTrue(heard.contains("created " + user.getUid() + " alice " + user.getSessionid() + " 1 official"));
		assertTrue(shown() instanceof ScreenShotUI);
		// A second create with the same name fails with 用户信息创建失败.
		created("alice");
		assertTrue(heard.contains("用户信息创建失败"));
	}

	@Test
	public void payNeedingIdCardOpensCertificationWhoseCancelFails() throws Exception {
		init(server.url());
		PSDKHelper.setNowLoginUser(created("carol"));
		// With payNeedsIdcard, pay opens CertificationUI; cancelling it reports 支付失败 with order
		// o2.
		server.payNeedsIdcard = true;
		sdk.pay(new PayInfo("o2", "600", "金币"));
		await(() -> shown() instanceof CertificationUI);
		shown().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(heard.contains("支付失败 o2"));
	}

	@Test
	public void logoutAndExitStopTheTimer() throws Exception {
		server.loginSwitch = 1;
		init(server.url());
		UserInfo user = created("dave");
		PSDKHelper.setNowLoginUser(user);
		// After create(600000, …), exit leaves 600000 under today's key for this uid and the
		// server receives this user's played time.
		TimerHelper.getInstance().create(600000, 0, "tip", "end");
		sdk.exit();
		String key = "infant_time_" + PTools.getSimpleDateFormat() + user.getUid();
		await(() -> server.played.containsKey(user.getUid()));
		assertEquals(600000, SPutils.getUtils(activity).getInt(key, 0));
		// Logout clears the current user, yet the stored account makes login open SwitchAccountUI.
		sdk.logout();
		assertNull(PSDKHelper.getNowLoginUser());
		sdk.login();
		assertTrue(shown() instanceof SwitchAccountUI);
	}

	@Test
	public void timerTakesTheSmallerTimeAndSkipsCertifiedGuests() throws Exception {
		init(server.url());
		UserInfo user = created("erin");
		String key = "infant_time_" + PTools.getSimpleDateFormat() + user.getUid();
		SPutils.getUtils(activity).putInt(key, 300000);
		PSDKHelper.setNowLoginUser(user);
		TimerHelper.getInstance().create(600000, 0, "tip", "end");
		// With 300000 already stored and a 600000 timer, pause keeps the smaller 300000 and sends
		// it.
		TimerHelper.getInstance().pause();
		assertEquals(300000, SPutils.getUtils(activity).getInt(key, 0));
		await(() -> Integer.valueOf(300000).equals(server.played.get(user.getUid())));
		TimerHelper.getInstance().cancel();
		user.setIstemp("3");
		user.setIdcard("110101200001011234");
		SPutils.getUtils(activity).putInt(key, 500000);
		// For this certified istemp 3 user, pause leaves the stored 500000 untouched instead of
		// taking 400000.
		TimerHelper.getInstance().create(400000, 0, "tip", "end");
		TimerHelper.getInstance().pause();
		assertEquals(500000, SPutils.getUtils(activity).getInt(key, 0));
		TimerHelper.getInstance().resume();
		// Running out the 400 s timer still shows CertificationUI.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(400));
		assertTrue(shown() instanceof CertificationUI);
	}
}
