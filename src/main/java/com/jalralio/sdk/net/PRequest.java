/*
 * Every public method names a path plus alternating form keys and values and hands them to post.
 * post calls onRequestBefore, sends the form through one shared client and, once the client
 * answers on its own thread, routes the outcome through answer onto the main looper. Account and
 * switch calls use the login URL, orders and payment the pay URL, and real-name and minor time the
 * FCM URL. Each falls back to the base URL from initSDK.
 */
package com.jalralio.sdk.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.CreateUser;
import com.jalralio.sdk.model.DialogNoticeData;
import com.jalralio.sdk.model.DownLoadAPK;
import com.jalralio.sdk.model.GuestStatus;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.model.LoginSwitch;
import com.jalralio.sdk.model.PayInfo;
import com.jalralio.sdk.model.PayTypeModel;
import com.jalralio.sdk.model.ServerData;
import com.jalralio.sdk.model.UserInfo;
import com.jalralio.thirdsdk.okhttp3.Call;
import com.jalralio.thirdsdk.okhttp3.Callback;
import com.jalralio.thirdsdk.okhttp3.FormBody;
import com.jalralio.thirdsdk.okhttp3.OkHttpClient;
import com.jalralio.thirdsdk.okhttp3.Request;
import com.jalralio.thirdsdk.okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Requests to the SDK's server. Each posts its values as a form to its path and answers on the main
 * thread: {"result":0,"data":...} gives onSuccess with data as T (the whole answer when T is
 * HttpStatus), another result gives onFailure, a network or parse error gives onError; then onComplete.
 */
public class PRequest {
	/**
	 * One client for all requests, so all of them share its connection pool and dispatcher.
	 */
	private static final OkHttpClient client = new OkHttpClient();
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final Gson gson = new Gson();

	// The saved URL where there is one, else the base URL that initSDK was given.
	private static String url(String saved, String path) {
		// No slash is inserted: a base ending in "/" plus "user/login" gives base/user/login. When
		// the saved URL is empty, initSDK must already have set InitInfo.
		return (TextUtils.isEmpty(saved) ? PSDKHelper.getInitInfo().getUrl() : saved) + path;
	}

	private static <T> void post(String url, final PCallBack<T> callBack, String... params) {
		// Runs before any network work, so a screen can react at once.
		callBack.onRequestBefore();
		FormBody.Builder form = new FormBody.Builder();
		// Stepping by two pairs each key with the value after it: ("phone", "123") adds one field
		// phone=123, and a null value is sent as "".
		for (int i = 0; i < params.length; i += 2) {
			form.add(params[i], params[i + 1] == null ? "" : params[i + 1]);
		}
		final Request request = new Request.Builder().url(url).post(form.build()).build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				answer(callBack, () -> callBack.onError(request, e));
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					// A non-2xx status is thrown into the catch below, so it reaches onError, not
					// onFailure.
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					// The body must be a JSON object; any other shape throws and is reported as
					// onError.
					JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
					// A missing result key throws here too; only 0 counts as success.
					if (json.get("result").getAsInt() != 0) {
						// The whole object is parsed, not just data, so msg and data are both
						// available.
						HttpStatus status = gson.fromJson(json, HttpStatus.class);
						answer(callBack, () -> callBack.onFailure(status));
						return;
					}
					// T is read from the callback's direct superclass, so callers pass a subclass
					// with a concrete type argument, such as new CB<HttpStatus>() {}. With a raw
					// superclass the cast throws and the request ends in onError.
					Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
					// For HttpStatus the whole answer is parsed, so sendCode, resetPassword, pay
					// and the fcm calls see result and msg. Any other T gets only the data member,
					// and null when data is missing.
					T data = gson.fromJson(type == HttpStatus.class ? json : json.get("data"), type);
					answer(callBack, () -> callBack.onSuccess(data));
				} catch (Exception e) {
					answer(callBack, () -> callBack.onError(request, e));
				}
			}
		});
	}

	private static void answer(PCallBack<?> callBack, Runnable result) {
		// Both steps run in one posted runnable, so onComplete always follows the result callback
		// on the main thread, whatever the outcome.
		handler.post(() -> {
			result.run();
			callBack.onComplete();
		});
	}

	private static String platform(String path) {
		// The login URL saved in PSDKHelper, else the base URL.
		return url(PSDKHelper.getLOGINUrl(), path);
	}

	public static void checkVersionCode(int versionCode, PCallBack<DownLoadAPK> callBack) {
		// The version number travels as its decimal string.
		post(platform("sdk/version"), callBack, "version", String.valueOf(versionCode));
	}

	public static void getDialogAndNotice(PCallBack<DialogNoticeData> callBack) {
		post(platform("sdk/notice"), callBack);
	}

	public static void checkGuestSwitch(PCallBack<GuestStatus> callBack) {
		post(platform("sdk/guest"), callBack);
	}

	public static void loginSwitch(PCallBack<LoginSwitch> callBack) {
		post(platform("sdk/switch"), callBack);
	}

	// The accounts bound to this phone; "" asks for those bound to none.
	public static void getAllUser(String phone, PCallBack<List<UserInfo>> callBack) {
		post(platform("user/list"), callBack, "phone", phone);
	}

	public static void createUser(String account, String password, PCallBack<CreateUser> callBack) {
		post(platform("user/create"), callBack, "account", account, "password", password);
	}

	public static void login(String account, String password, PCallBack<ServerData> callBack) {
		post(platform("user/login"), callBack, "account", account, "password", password);
	}

	public static void guestLogin(PCallBack<ServerData> callBack) {
		post(platform("user/guest"), callBack);
	}

	public static void sendCode(String phone, PCallBack<HttpStatus> callBack) {
		post(platform("user/code"), callBack, "phone", phone);
	}

	public static void resetPassword(String phone, String account, String code, String password, PCallBack<HttpStatus> callBack) {
		post(platform("user/reset"), callBack, "phone", phone, "account", account, "code", code, "password", password);
	}

	public static void bindMobile(String uid, String phone, String code, PCallBack<ServerData> callBack) {
		post(platform("user/bind"), callBack, "uid", uid, "phone", phone, "code", code);
	}

	public static void createOrder(PayInfo payInfo, PCallBack<PayTypeModel> callBack) {
		// Needs a current login: getNowLoginUser must be non-null before an order is created.
		post(url(PSDKHelper.getPAYUrl(), "pay/order"), callBack, "uid", PSDKHelper.getNowLoginUser().getUid(),
				"order", payInfo.getOrder(), "money", payInfo.getMoney(), "product", payInfo.getProductName());
	}

	public static void pay(String order, String type, PCallBack<HttpStatus> callBack) {
		post(url(PSDKHelper.getPAYUrl(), "pay/pay"), callBack, "order", order, "type", type);
	}

	public static void certification(String uid, String name, String idcard, PCallBack<HttpStatus> callBack) {
		// The FCM URL, else the base URL.
		post(url(PSDKHelper.getFCMURLUrl(), "fcm/realname"), callBack, "uid", uid, "name", name, "idcard", idcard);
	}

	public static void infant(String uid, String time, PCallBack<HttpStatus> callBack) {
		post(url(PSDKHelper.getFCMURLUrl(), "fcm/infant"), callBack, "uid", uid, "time", time);
	}
}
