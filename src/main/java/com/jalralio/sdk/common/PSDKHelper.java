/*
 * Central static hub for the SDK. initSDK stores the host activity and init info, reads saved
 * endpoint URLs and starts several independent requests: version check, notice and float-icon
 * data, the guest switch, the login-mode switch, and a user-list fetch when the local database is
 * empty. Their answers land in static fields such as GuestSwitch, isChannelLogin and the local
 * user table, which login, pay, float-tool, certification and lifecycle methods read later. Most
 * entry points return silently without an activity or a logged-in user, so initSDK must run first
 * and setNowLoginUser must be called before pay, the float tool, binding, certification or exit do
 * anything. The minor-protection countdown is driven through TimerHelper.
 */
package com.jalralio.sdk.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jalralio.sdk.P8SDK;
import com.jalralio.sdk.activity.WebViewActivity;
import com.jalralio.sdk.callback.FloastCallBack;
import com.jalralio.sdk.callback.PAuthenticationCallListener;
import com.jalralio.sdk.callback.PBindCallListener;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.callback.PCreateUserListener;
import com.jalralio.sdk.callback.PInitListener;
import com.jalralio.sdk.callback.PLoginListener;
import com.jalralio.sdk.callback.PLogoutListener;
import com.jalralio.sdk.callback.PPayListener;
import com.jalralio.sdk.callback.ViewListener;
import com.jalralio.sdk.custom.AccountPoPuHelper;
import com.jalralio.sdk.custom.Buoy;
import com.jalralio.sdk.custom.Notice;
import com.jalralio.sdk.exception.PException;
import com.jalralio.sdk.model.CreateUser;
import com.jalralio.sdk.model.DialogNoticeData;
import com.jalralio.sdk.model.DownLoadAPK;
import com.jalralio.sdk.model.GuestStatus;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.model.Infant;
import com.jalralio.sdk.model.InitInfo;
import com.jalralio.sdk.model.LoginSwitch;
import com.jalralio.sdk.model.PayInfo;
import com.jalralio.sdk.model.PayTypeModel;
import com.jalralio.sdk.model.ServerData;
import com.jalralio.sdk.model.UserEntity;
import com.jalralio.sdk.model.UserInfo;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.ui.AccountRegisterUI;
import com.jalralio.sdk.ui.BindingMobileUI;
import com.jalralio.sdk.ui.BindingRebateUI;
import com.jalralio.sdk.ui.BuoyCenterUI;
import com.jalralio.sdk.ui.CertificationUI;
import com.jalralio.sdk.ui.LoginUI;
import com.jalralio.sdk.ui.MobileRegisterUI;
import com.jalralio.sdk.ui.PayUI;
import com.jalralio.sdk.ui.PermissionUI;
import com.jalralio.sdk.ui.ResetPassWordUI;
import com.jalralio.sdk.ui.RestPassWordCheckUI;
import com.jalralio.sdk.ui.ScreenShotUI;
import com.jalralio.sdk.ui.SwitchAccountUI;
import com.jalralio.sdk.ui.TouristTipUI;
import com.jalralio.sdk.ui.UpdateUI;
import com.jalralio.sdk.ui.WebViewUI;
import com.jalralio.sdk.ui.WelcomeUI;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.utils.PPermission;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.utils.SPutils;
import com.jalralio.thirdsdk.okhttp3.Request;

import java.util.List;

public class PSDKHelper {

	// 初始化回调
	private static PInitListener initListener;
	// 登录回调
	private static PLoginListener loginListener;
	// 注销回调
	private static PLogoutListener logoutListener;
	// 充值回调
	private static PPayListener payListener;
	// 创建用户回调
	private static PCreateUserListener userListener;
	// 绑定回调
	private static PBindCallListener bindCallListener;
	// 实名制回调
	private static PAuthenticationCallListener authenticationCallListener;

	// activity
	private static Activity zActivity;
	// 启动APP 初始化信息
	private static InitInfo zInitInfo;
	// 登录信息
	private static UserInfo pNowLoginUser;

	// 接口地址
	private static String LOGINUrl = "";
	private static String PAYUrl = "";
	private static String FCMURL = "";

	// 游客开关
	private static boolean GuestSwitch = false;
	private static String GuestAccount = "";
	private static String GuestPassword = "";

	// true表示渠道登录，false表示官方登录
	private static boolean isChannelLogin = true;

	private static PSDKHelper instance;

	private PSDKHelper() {
	}

	/**
	 * Lazily creates the singleton under a lock on P8SDK.class. onDestroy nulls instance, so the
	 * next call builds a new object, but the static fields it manages keep their values except
	 * those onDestroy clears.
	 */
	public static PSDKHelper getInstance() {
		if (instance == null) {
			synchronized (P8SDK.class) {
				if (instance == null) {
					instance = new PSDKHelper();
				}
			}
		}
		return instance;
	}

	/**
	 * Setters write static fields, so a listener set through one instance is still seen after
	 * onDestroy creates a new one, unless onDestroy cleared that field.
	 */
	public void setInitListener(PInitListener listener) {
		initListener = listener;
	}

	public void setLoginListener(PLoginListener listener) {
		loginListener = listener;
	}

	public void setLogoutListener(PLogoutListener listener) {
		logoutListener = listener;
	}

	public static PPayListener getPayListener() {
		return payListener;
	}

	public void setPayListener(PPayListener listener) {
		payListener = listener;
	}

	public static PCreateUserListener getCreateUserListener() {
		return userListener;
	}

	public void setCreateUserListener(PCreateUserListener listener) {
		userListener = listener;
	}

	public static PInitListener getInitListener() {
		return initListener;
	}

	public static PLoginListener getLoginListener() {
		return loginListener;
	}

	public static PLogoutListener getLogoutListener() {
		return logoutListener;
	}

	/************************************************* 初始化SDK *****************************************************************/

	public void initSDK(Activity activity, InitInfo initInfo) {
		LogUtils.e("Point", "initSDK");
		zActivity = activity;
		zInitInfo = initInfo;
		// The database must be ready before selectAll further down reads the local users.
		PDBHelper.getInstance().init();

		// Each URL falls back to an empty string when the key is absent, which the null checks in
		// the getters do not report.
		LOGINUrl = SPutils.getUtils(zActivity).getString("platform_url", "");
		PAYUrl = SPutils.getUtils(zActivity).getString("pay_url", "");
		FCMURL = SPutils.getUtils(zActivity).getString("fcm_url", "");

		// Init success is reported only from this callback, and only when no update is offered.
		// Status 1 opens the update dialog, forced when is_force parses to 1. A null answer
		// reports neither success nor failure. The requests below do not wait for this one.
		PRequest.checkVersionCode(PTools.getVersionCode(activity), new PCallBack<DownLoadAPK>() {
			@Override
			public void onRequestBefore() {
			}

			@Override
			public void onSuccess(DownLoadAPK downLoadAPK) {
				if (downLoadAPK != null) {
					if (downLoadAPK.status == 1) {
						updateUI(downLoadAPK.download_url, Integer.parseInt(downLoadAPK.is_force) == 1);
					} else {
						if (initListener != null) {
							initListener.onInitSuccess("初始化成功");
						}
					}
				}
			}

			@Override
			public void onFailure(HttpStatus errorStatus) {
				super.onFailure(errorStatus);
				if (initListener != null) {
					initListener.onInitFailure("初始化失败");
				}
			}

			@Override
			public void onError(Request request, Exception e) {
				super.onError(request, e);
				if (initListener != null) {
					initListener.onInitFailure("初始化失败");
				}
			}

			@Override
			public void onComplete() {

			}
		});

		// 公告和图标
		getDialogAndNotice();

		// 本地无用户时获取用户列表
		List<UserInfo> userEntities = PDBHelper.getInstance().selectAll();
		// The fetch is asynchronous, so a login started before it answers still finds an empty
		// table and goes to mobile registration.
		if (userEntities == null || (userEntities != null && userEntities.size() <= 0)) {
			getUserLists();
		}

		// 获取游客开关
		checkGuestStatus();

		// 获取官方渠道登录开关
		loginSwitch();
	}

	/**
	 * The notice shows only when isShow is "1", with time parsed as an int. The float icon is only
	 * set up here when iconshow is "yes", and it is made visible later by showFloatTool. Clicking
	 * it opens the centre view with the iconinfo captured from this response.
	 */
	private void getDialogAndNotice() {
		PRequest.getDialogAndNotice(new PCallBack<DialogNoticeData>() {
			@Override
			public void onRequestBefore() {
			}

			@Override
			public void onSuccess(final DialogNoticeData result) {
				if (result != null) {
					// 公告
					if ("1".equals(result.notice_data.isShow)) {
						Notice.getInstance().init(zActivity, result.notice_data.data, result.notice_data.url, Integer.parseInt(result.notice_data.time));
					}
					// 图标
					if ("yes".equals(result.dialog_data.iconshow)) {
						Buoy.getInstance(zActivity).init(new FloastCallBack() {
							@Override
							public void onClick() {
								new BuoyCenterUI(result.dialog_data.iconinfo).show();
							}
						});

					}
				}
			}
		});
	}

	private void checkGuestStatus() {
		PRequest.checkGuestSwitch(new PCallBack<GuestStatus>() {
			@Override
			public void onRequestBefore() {

			}

			@Override
			public void onSuccess(GuestStatus guestStatus) {
				if (guestStatus != null) {
					// GuestSwitch stays false unless a non-null answer arrives.
					GuestSwitch = guestStatus.isStatus();
				}
			}
		});
	}

	/**
	 * Fetched users are written to the local table. A failed insert is only printed, leaving the
	 * table empty, so the next initSDK fetches again.
	 */
	private void getUserLists() {
		LogUtils.e("Point", "getPhoneUser");
		PRequest.getAllUser("", new PCallBack<List<UserInfo>>() {

			@Override
			public void onRequestBefore() {

			}

			@Override
			public void onSuccess(List<UserInfo> userInfos) {
				if (userInfos != null && userInfos.size() > 0) {
					try {
						PDBHelper.getInstance().insertAll(userInfos);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		});
	}

	/********************************************* SDK登录 *********************************************************/

	public void login() {
		LogUtils.e("Point", "login");
		if (zActivity == null) {
			return;
		}
		// isChannelLogin starts true and changes only when loginSwitch gets a non-zero status. In
		// channel mode the SDK itself shows nothing, so with no login listener the call has no
		// effect.
		if (isChannelLogin) {
			if (getLoginListener() != null) {
				getLoginListener().onChannelLogin();
			}
		} else {
			officialLogin();
		}
	}

	// 注销后再次登录时显示切换账号界面
	private boolean isLogout = false;

	// 官方登录
	public void officialLogin() {
		// Only the first stored row decides the screen. An istemp of "3", or a pending logout,
		// opens account switching. Otherwise the welcome screen opens for that user. Example:
		// after logout() the next call shows the switch screen and clears isLogout, and the call
		// after that shows the welcome screen again. isLogout is an instance field, so a new
		// instance after onDestroy starts at false.
		List<UserInfo> userEntities = PDBHelper.getInstance().selectAll();
		if (userEntities != null && userEntities.size() > 0) {
			if ("3".equals(userEntities.get(0).getIstemp()) || isLogout) {
				isLogout = false;
				switchAccountUI();
			} else {
				welcomeUI(userEntities.get(0).getUserEntity(), true);
			}
		} else {
			// 手机注册
			mobileRegisterUI();
		}
	}

	/************************************************ 充值SDK ****************************************************/

	public void pay(final PayInfo payInfo) {
		LogUtils.e("Point", "pay");
		if (zActivity == null) {
			return;
		}
		if (pNowLoginUser == null) {
			return;
		}

		// On success the pay screen opens with the caller's order and the pay types returned by
		// the server.
		PRequest.createOrder(payInfo, new PCallBack<PayTypeModel>() {
			@Override
			public void onRequestBefore() {

			}

			@Override
			public void onSuccess(PayTypeModel result) {
				new PayUI(payInfo, result).show();
			}

			@Override
			public void onFailure(HttpStatus errorStatus) {
				super.onFailure(errorStatus);
				// A non-empty isIdcard in the error data opens certification for the current user.
				// Cancelling reports a pay failure with the order. Success does nothing more, so
				// the order is not retried.
				if(!TextUtils.isEmpty(errorStatus.getData().isIdcard())){
					certification(pNowLoginUser.getUid(), pNowLoginUser.getIdcard(), new PAuthenticationCallListener() {
						@Override
						public void onAuthenticationCancel() {
							PPayListener listener = PSDKHelper.getPayListener();
							if (listener != null) {
								listener.onPayFailure("支付失败", payInfo.getOrder());
							}
						}

						@Override
						public void onAuthenticationSucceed(String res) {
						}
					});
				}
			}
		});
	}


	/*********************************************** 注销SDK *****************************************************/

	public void logout() {
		LogUtils.e("Point", "logout");
		if (zActivity == null) {
			return;
		}
		// Cancelling the timer saves and reports the remaining time first. closeFloatTool returns
		// early without a user, so it must run before pNowLoginUser is cleared, or the notice and
		// icon would stay on screen.
		TimerHelper.getInstance().cancel();
		closeFloatTool();

		pNowLoginUser = null;
		// Makes the next officialLogin open the account switching screen.
		isLogout = true;
	}

	/******************************************* 悬浮小图标 ***********************************************************/

	// 显示浮动窗口
	public void showFloatTool() {
		LogUtils.e("Point", "showFloatTool");
		if (zActivity == null) {
			return;
		}
		if (pNowLoginUser == null) {
			return;
		}
		// The notice and the icon set up in getDialogAndNotice are attached only while a user is
		// logged in.
		Notice.getInstance().addNotice();
		Buoy.getInstance(zActivity).addBuoy();
	}

	// 关闭浮动窗口
	public void closeFloatTool() {
		LogUtils.e("Point", "closeFloatTool");
		if (zActivity == null) {
			return;
		}
		if (pNowLoginUser == null) {
			return;
		}
		Notice.getInstance().removeNotice();
		Buoy.getInstance(zActivity).removeBuoy();
	}

	/****************************************** 绑定返利 **********************************************************/

	// 绑定手机号
	public void bindingMobile(PBindCallListener bindCallListener) {
		LogUtils.e("Point", "bindingMobile");
		if (zActivity == null) {
			return;
		}
		if (pNowLoginUser == null) {
			return;
		}
		// The caller's listener goes straight to the UI. The method parameter hides the static
		// field of the same name, which stays unchanged.
		BindingRebateUI bindingRebateUI = new BindingRebateUI(pNowLoginUser);
		bindingRebateUI.setBindCallListener(bindCallListener);
		bindingRebateUI.show();
	}

	/****************************************** 实名制 ****************************************************************/

	// 实名认证
	public void certification(String uid, String idCard, PAuthenticationCallListener callListener) {
		LogUtils.e("Point", "certification");
		if (zActivity == null) {
			return;
		}
		if (pNowLoginUser == null) {
			return;
		}
		// An empty or null uid or idCard falls back to the logged-in user's value. Example:
		// certification("", null, l) uses pNowLoginUser's uid and idcard, while TimerHelper passes
		// "1", which is kept as given. The listener is passed on unchecked and may be null.
		String oldUID = null;
		String oldIdCard = null;
		if (TextUtils.isEmpty(uid)) {
			oldUID = pNowLoginUser.getUid();
		} else {
			oldUID = uid;
		}
		if (TextUtils.isEmpty(idCard)) {
			oldIdCard = pNowLoginUser.getIdcard();
		} else {
			oldIdCard = idCard;
		}
		CertificationUI certificationUI = new CertificationUI(oldUID, oldIdCard);
		certificationUI.setCallBack(callListener);
		certificationUI.show();
	}

	/****************************************** 退出游戏 **********************************************************/

	//退出游戏，防沉迷
	public void exit() {
		LogUtils.e("Point", "exit");
		if (zActivity == null) {
			return;
		}
		if (pNowLoginUser == null) {
			return;
		}
		// 暂停防沉迷计时
		TimerHelper.getInstance().pause();
	}

	/************************************************ 版本更新 ******************************************************/

	public void updateUI(String url, final boolean isForce) {
		// No activity or login check is made, so this works from the init callback before any user
		// exists.
		new UpdateUI(url, isForce).show();
	}

	// 动态权限
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		LogUtils.e("Point", "onRequestPermissionsResult");
		// Forwarded without any activity check, so it still works after onDestroy.
		PPermission.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
	}

	// 动态权限
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		LogUtils.e("Point", "onActivityResult");
		PPermission.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	// 生命周期方法
	public void onResume() {
		LogUtils.e("Point", "onResume");
		if (zActivity == null) {
			return;
		}
		if (pNowLoginUser == null) {
			return;
		}
		// Mirrors onPause: the float views come back first, then the countdown resumes from where
		// pause stopped it.
		showFloatTool();
		TimerHelper.getInstance().resume();

	}

	// 生命周期方法
	public void onPause() {
		LogUtils.e("Point", "onPause");
		if (zActivity == null) {
			return;
		}
		if (pNowLoginUser == null) {
			return;
		}
		// Pausing here persists and reports the remaining time each time the game leaves the
		// foreground.
		closeFloatTool();
		TimerHelper.getInstance().pause();
	}

	public void onDestroy() {
		LogUtils.e("Point", "onDestroy");
		// The timer is not cancelled here, and payListener, userListener, zInitInfo, the URLs and
		// the switches stay set.
		if (zActivity == null) {
			return;
		}
		Notice.getInstance().onDestroy();
		Buoy.getInstance(zActivity).onDestroy();

		AccountPoPuHelper.getInstance(zActivity).onDestroy();
		PDBHelper.getInstance().onDestroy();
		// With the activity cleared, every guarded method becomes a no-op until initSDK runs
		// again.
		zActivity = null;
		pNowLoginUser = null;
		initListener = null;
		loginListener = null;
		logoutListener = null;
		instance = null;
	}

	/*******************************************************************************************/

	public void loginUI() {
		if (zActivity == null) {
			return;
		}
		new LoginUI().show();
	}

	public void resetPassWordCheckUI(String phone, String account) {
		new RestPassWordCheckUI(phone, account).show();
	}

	public void resetPassWordUI() {
		new ResetPassWordUI().show();
	}

	public void accountRegisterUI() {
		new AccountRegisterUI().show();
	}

	public void bindingMobileUI(ServerData serverData, String needInit) {
		new BindingMobileUI(serverData,needInit).show();
	}

	public void mobileRegisterUI() {
		new MobileRegisterUI().show();
	}

	public void touristTipUI(ServerData serverData, String entities) {
		new TouristTipUI(serverData,entities).show();
	}

	public void welcomeUI(UserEntity userInfo, boolean needInit) {
		new WelcomeUI(userInfo,needInit).show();
	}

	public void switchAccountUI() {
		new SwitchAccountUI().show();
	}

	public void screenShotUI(String username, String password, boolean bind_open_force) {
		// The prompt appears only when PTools.checkScreenShot returns false for this username.
		if (!PTools.checkScreenShot(username)) {
			new ScreenShotUI(username, password, bind_open_force).show();
		}

	}

	public void showPermissionUI(ViewListener listener) {
		new PermissionUI(listener).show();
	}

	// 展示网页
	public void webViewUI(String url) {
		new WebViewUI(url).show();
	}

	// 加载网页
	public void loadUrl(String url) {
		// Null or empty URLs are ignored. Otherwise WebViewActivity is started from the stored
		// activity with the address under the "url" extra.
		if (zActivity == null) {
			return;
		}
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(zActivity, WebViewActivity.class);
			intent.putExtra("url", url);
			zActivity.startActivity(intent);
		}
	}

	/**
	 * The PException is thrown and caught on the spot only to print a stack trace. Callers still
	 * receive null and must handle it.
	 */
	public static Activity getActivity() {
		if (zActivity == null) {
			try {
				throw new PException("Activity == null,请检查初始化");
			} catch (PException e) {
				e.printStackTrace();
			}
		}
		return zActivity;
	}

	/**
	 * These getters only log a missing value and return it unchanged, so callers still need their
	 * own null checks.
	 */
	public static InitInfo getInitInfo() {
		if (zInitInfo == null) {
			LogUtils.e("Point", "InitInfo_初始化失败,请检查初始化");
		}
		return zInitInfo;
	}

	public static void setNowLoginUser(UserInfo nowLoginUser) {
		pNowLoginUser = nowLoginUser;
	}

	public static UserInfo getNowLoginUser() {
		if (pNowLoginUser == null) {
			LogUtils.e("Point", "NowLoginUser_未登录,请登录");
		}
		return pNowLoginUser;
	}

	public static String getLOGINUrl() {
		// Only null is logged. The empty default from initSDK passes without a message.
		if (LOGINUrl == null) {
			LogUtils.e("Point", "LOGINUrl_注册失败,请检查初始化");
		}
		return LOGINUrl;
	}

	public static String getFCMURLUrl() {
		if (FCMURL == null) {
			LogUtils.e("Point", "FCMURLUrl_注册失败,请检查初始化");
		}
		return FCMURL;
	}

	public static String getPAYUrl() {
		if (PAYUrl == null) {
			LogUtils.e("Point", "PAYUrl_注册失败,请检查初始化");
		}
		return PAYUrl;
	}

	public static boolean getGuestSwitch() {
		return GuestSwitch;
	}

	public static String getGuestAccount() {
		return GuestAccount;
	}

	public static String getGuestPassword() {
		return GuestPassword;
	}

	/*************************************************获取官方渠道登录开关*******************************************************************/

	private void loginSwitch() {
		// The answer is asynchronous, so login() called before it arrives uses channel mode, the
		// field's default.
		PRequest.loginSwitch(new PCallBack<LoginSwitch>() {
			@Override
			public void onRequestBefore() {

			}

			@Override
			public void onSuccess(LoginSwitch loginSwitch) {
				// Status 0 selects channel login; any other value selects official login. A null
				// answer keeps the current mode.
				if (loginSwitch == null) {
					return;
				}
				if (loginSwitch.getStatus() == 0) {
					isChannelLogin = true;
				} else {
					isChannelLogin = false;
				}
			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * A null infant is ignored. The first value is the total countdown and the second is the
	 * warning threshold. TimerHelper ignores a total of 0.
	 */
	public void startTimer(Infant infant) {
		if (infant != null) {
			TimerHelper.getInstance().create(infant.getLtime(),infant.getNtime(),infant.getNmsg(),infant.getMsg());
		}
	}

	public void createUser(final String account, final String password) {
		// On success the account is stored locally before any listener runs. The screenshot prompt
		// and the countdown follow. A null result and an HTTP failure report the same failure
		// message.
		PRequest.createUser(account, password, new PCallBack<CreateUser>() {

			@Override
			public void onRequestBefore() {

			}

			@Override
			public void onSuccess(final CreateUser createUser) {
				if (createUser != null) {
					UserInfo userInfo = new UserInfo();
					userInfo.setAccount(createUser.getUsername());
					userInfo.setPassword(createUser.getPassword());
					userInfo.setUid(createUser.getUid());
					userInfo.setIstemp("4");
					userInfo.setSessionid(createUser.getSessionid());
					userInfo.setSessiontime("0");
					userInfo.setIdcard(createUser.getIdcard());
					PDBHelper.getInstance().insert(userInfo);
					if (getCreateUserListener() != null) {
						getCreateUserListener().onCreateSuccess(createUser.getUid(), createUser.getChannelUserName(), createUser.getSessionid(), createUser.getChannelid(), createUser.getChannelname());
					}
					if (createUser.isBind_open()) {
						screenShotUI(createUser.getUsername(), createUser.getPassword(), createUser.isBind_open_force());
					}

					// 未成年提示信息
					Infant infant = createUser.getInfant();
					if(infant != null){
						// TimerHelper.create reads getNowLoginUser, not this new account. The
						// countdown therefore starts only if a user was already set through
						// setNowLoginUser.
						PSDKHelper.getInstance().startTimer(infant);
					}

				} else {
					if (getCreateUserListener() != null) {
						getCreateUserListener().onCreateFailure("用户信息创建失败");
					}
				}

			}

			@Override
			public void onFailure(HttpStatus errorStatus) {
				super.onFailure(errorStatus);
				if (getCreateUserListener() != null) {
					getCreateUserListener().onCreateFailure("用户信息创建失败");
				}
			}

			@Override
			public void onComplete() {

			}
		});
	}
}
