/*
 * Walks each SDK dialog under Robolectric against a local SdkServer, clicking views by their text
 * or hint and waiting for listener calls. One proxy stands in for every listener and records
 * method names in got, and waits consume those names, so each wait needs a new call. Singleton
 * instances are reset by reflection before each test, so no state survives between them.
 */
package com.jalralio.sdk.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.jalralio.sdk.callback.*;
import com.jalralio.sdk.common.*;
import com.jalralio.sdk.custom.*;
import com.jalralio.sdk.model.*;
import com.jalralio.sdk.stub.SdkServer;
import com.jalralio.sdk.utils.PPermission;
import com.jalralio.sdk.utils.PTools;
import java.lang.reflect.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	SdkServer server;
	Activity a;
	PSDKHelper h;
	// The names of the listener calls heard.
	List<String> got = new ArrayList<>();
	/**
	 * Every listener call records only its method name; arguments are dropped.
	 */
	Object l = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PInitListener.class, PLoginListener.class,
			PLogoutListener.class, PPayListener.class, PCreateUserListener.class, PAuthenticationCallListener.class}, (p, m, v) -> got.add(m.getName()));

	@Before
	public void setUp() throws Exception {
		// Nulls the static instance fields of these singletons by reflection, so each test gets
		// new ones.
		for (Class<?> c : new Class<?>[]{PSDKHelper.class, TimerHelper.class, Notice.class, Buoy.class}) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		server = new SdkServer();
		a = Robolectric.buildActivity(Activity.class).setup().get();
		h = PSDKHelper.getInstance();
		// Every public set…Listener method of PSDKHelper gets the proxy.
		for (Method m : PSDKHelper.class.getMethods())
			if (m.getName().matches("set.*Listener")) m.invoke(h, l);
	}

	@After
	public void tearDown() {
		server.stop();
		// The database helper is closed after each test.
		PDBHelper.getInstance().onDestroy();
	}

	void init() {
		h.initSDK(a, new InitInfo(server.url()));
		// Removing the name both waits for and consumes the init call, so a later init waits for a
		// new one.
		until(() -> got.remove("onInitSuccess"));
	}

	/**
	 * Up to 500 tries, each running due main-looper work and parking 10 ms, about five seconds;
	 * the assert fails when the condition still fails.
	 */
	void until(BooleanSupplier c) {
		boolean ok;
		for (int i = 0; !(ok = c.getAsBoolean()) && i < 500; i++) {
			pass(0);
			LockSupport.parkNanos(10000000);
		}
		assertTrue(ok);
	}

	/**
	 * Moves the main looper's clock forward by the given seconds and runs what falls due; 0 runs
	 * only what is already due.
	 */
	void pass(int seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	BaseUI shown() { return (BaseUI) ShadowDialog.getLatestDialog(); }

	/**
	 * Scans the latest dialog root's direct children for text or hint equal to s, assuming each
	 * child is a TextView; null when none matches.
	 */
	TextView view(String s) {
		ViewGroup r = shown().root;
		for (int i = 0; i < r.getChildCount(); i++) {
			TextView t = (TextView) r.getChildAt(i);
			if (s.equals("" + t.getText()) || s.equals("" + t.getHint())) return t;
		}
		return null;
	}

	/**
	 * Draining before and after the click runs pending work first and the click's posted effects
	 * next.
	 */
	void click(String s) {
		pass(0);
		view(s).performClick();
		pass(0);
	}

	void see(Class<?> c, String s) {
		assertTrue(c.isInstance(shown()));
		assertNotNull(view(s));
	}

	/**
	 * Message of the latest alert as a string, so a missing message gives the text null.
	 */
	String alert() { return "" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage(); }

	void create(String u) {
		h.createUser(u, "p");
		until(() -> got.remove("onCreateSuccess"));
	}

	// Registers u1 and logs it in through WelcomeUI.
	void login() {
		init();
		create("u1");
		h.officialLogin();
		see(WelcomeUI.class, "欢迎回来，u1");
		// Two seconds pass so WelcomeUI's delayed login fires.
		pass(2);
		until(() -> got.remove("onLoginSuccess"));
		assertEquals("u1", PSDKHelper.getNowLoginUser().getAccount());
	}

	@Test
	public void openersShowTheirData() {
		init();
		h.loginUI();
		see(LoginUI.class, "忘记密码");
		h.resetPassWordUI();
		see(ResetPassWordUI.class, "绑定的手机号");
		h.resetPassWordCheckUI("138", "u");
		see(RestPassWordCheckUI.class, "新密码");
		h.accountRegisterUI();
		see(AccountRegisterUI.class, "账号");
		h.mobileRegisterUI();
		see(MobileRegisterUI.class, "手机号");
		h.touristTipUI(new ServerData(), "tip");
		see(TouristTipUI.class, "tip");
		h.bindingMobileUI(new ServerData(), "1");
		see(BindingMobileUI.class, "验证码");
		h.switchAccountUI();
		see(SwitchAccountUI.class, "其他账号");
		h.screenShotUI("u", "p", false);
		see(ScreenShotUI.class, "密码：p");
		h.showPermissionUI(() -> {});
		see(PermissionUI.class, "确定");
		h.updateUI("http://x/a", false);
		see(UpdateUI.class, "跳过");
		h.webViewUI("http://x/w");
		// The web dialog's root holds the WebView as its first child, loaded with the url.
		assertEquals("http://x/w", shadowOf((WebView) shown().root.getChildAt(0)).getLastLoadedUrl());
		h.loadUrl("http://x/n");
		// loadUrl starts an activity with the url as an extra instead of a dialog.
		assertEquals("http://x/n", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void loginThroughLoginUI() {
		init();
		create("u2");
		h.loginUI();
		view("账号").setText("u2");
		view("密码").setText("p");
		click("登录");
		until(() -> got.contains("onLoginSuccess"));
		assertEquals("u2", PSDKHelper.getNowLoginUser().getAccount());
	}

	@Test
	public void loginThroughWelcomeUI() {
		login();
	}

	@Test
	public void guestBindsPhoneAndLogsIn() {
		server.guest = true;
		init();
		// The guest switch arrives later than the init callback, so the test waits for it too.
		until(PSDKHelper::getGuestSwitch);
		h.loginUI();
		click("游客登录");
		until(() -> shown() instanceof TouristTipUI);
		click("绑定手机");
		view("手机号").setText("138");
		click("获取验证码");
		// The server keeps sent codes by phone, so the test reads the code back from it.
		until(() -> server.codes.containsKey("138"));
		view("验证码").setText(server.codes.get("138"));
		click("绑定");
		until(() -> got.contains("onLoginSuccess"));
		// Binding a phone turns the guest into istemp 3.
		assertEquals("3", PSDKHelper.getNowLoginUser().getIstemp());
	}

	@Test
	public void unpaidPayFails() {
		login();
		// Choosing 支付宝 ends in onPayFailure.
		h.pay(new PayInfo("o1", "600", "钻石"));
		until(() -> shown() instanceof PayUI);
		click("支付宝");
		until(() -> got.contains("onPayFailure"));
	}

	@Test
	public void timerTipsOnceThenAlerts() {
		login();
		// With create(5000, 2000, …) the tip shows by 3 s, is still the latest alert at 4 s, and
		// end shows at 5 s.
		TimerHelper.getInstance().create(5000, 2000, "tip", "end");
		pass(3);
		assertEquals("tip", alert());
		Object tip = ShadowAlertDialog.getLatestAlertDialog();
		pass(1);
		assertSame(tip, ShadowAlertDialog.getLatestAlertDialog());
		pass(1);
		assertEquals("end", alert());
	}

	@Test
	public void branches() {
		// Both flags on, so after login the notice and a floating button are added to the
		// activity.
		server.icon = server.notice = true;
		login();
		// A forced update has no skip link and cannot be cancelled.
		h.updateUI("http://x/a", true);
		assertNull(view("跳过"));
		assertFalse(shadowOf(shown()).isCancelable());
		// First certification is cancelled; the second fills name and id card and must store the
		// id card for the current user.
		h.certification("", "", (PAuthenticationCallListener) l);
		click("取消");
		assertTrue(got.contains("onAuthenticationCancel"));
		h.certification("", "", (PAuthenticationCallListener) l);
		view("真实姓名").setText("张三");
		view("身份证号").setText("110101200001011234");
		click("认证");
		until(() -> got.contains("onAuthenticationSucceed"));
		assertEquals("110101200001011234", server.find("uid", PSDKHelper.getNowLoginUser().getUid()).get("idcard"));
		// A forced screenshot is saved by its button, setting the flag checkScreenShot reads.
		h.screenShotUI("u9", "p", true);
		click("保存截图");
		assertTrue(PTools.checkScreenShot("u9"));
		// With null, bindingMobile shows BindingRebateUI.
		h.bindingMobile(null);
		see(BindingRebateUI.class, "验证码");
		// The content's first child is the 公告 notice, its second the floating button, whose click
		// opens a menu.
		ViewGroup c = a.findViewById(android.R.id.content);
		assertEquals("公告", ((TextView) c.getChildAt(0)).getText());
		// The switch view is kept before 客服 replaces the dialog with WebViewUI.
		c.getChildAt(1).performClick();
		TextView out = view("切换账号");
		click("客服");
		assertTrue(shown() instanceof WebViewUI);
		// Clicking the kept view logs out, empties the content and calls onLogout.
		out.performClick();
		assertEquals(0, c.getChildCount());
		assertTrue(got.contains("onLogout"));
	}

	@Test
	public void permissionExplainedThenGrantedRunsTheJob() {
		init();
		boolean[] ran = {false};
		// CAMERA is not held, so request shows PermissionUI instead of running the job.
		PPermission.getInstance().request(a, "android.permission.CAMERA", () -> ran[0] = true);
		see(PermissionUI.class, "确定");
		// Confirming only asks the system; the job still waits.
		click("确定");
		assertFalse(ran[0]);
		// Result 0 is PERMISSION_GRANTED, and passing it through the helper runs the job.
		h.onRequestPermissionsResult(a, 1, new String[]{"android.permission.CAMERA"}, new int[]{0});
		assertTrue(ran[0]);
	}
}
