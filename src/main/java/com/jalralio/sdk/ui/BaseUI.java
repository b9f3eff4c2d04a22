/*
 * Every screen is a Dialog on PSDKHelper's activity, and its constructor appends views to root
 * through small builders in call order, so that order is the on-screen order. Request answers go
 * through CB, which toasts failures. then and enter close the dialog and continue on success.
 * loggedIn is the shared end of every login: store the account, make it current, show the floating
 * tool, start the play timer and tell the game.
 */
package com.jalralio.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.callback.PLoginListener;
import com.jalralio.sdk.common.PDBHelper;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.model.ServerData;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.thirdsdk.okhttp3.Request;

// A screen: a dialog on the SDK's activity, its views in one vertical list.
public class BaseUI extends Dialog {
	final LinearLayout root;
	/**
	 * Set only by phoneCode; null in screens that never call it.
	 */
	EditText phone, code;

	BaseUI(String title) {
		// PSDKHelper.getActivity must be set before any screen is built.
		super(PSDKHelper.getActivity());
		setTitle(title);
		root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(40, 20, 40, 20);
		setContentView(root);
	}

	static PSDKHelper sdk() {
		return PSDKHelper.getInstance();
	}

	static String s(EditText e) {
		return e.getText().toString();
	}

	<T extends TextView> T add(T v, String text) {
		// Returns v with its own type, so edit and button can keep configuring the view they
		// added.
		v.setText(text);
		root.addView(v);
		return v;
	}

	TextView text(String text) {
		return add(new TextView(getContext()), text);
	}

	EditText edit(String hint) {
		EditText e = add(new EditText(getContext()), "");
		e.setHint(hint);
		return e;
	}

	EditText pwd(String hint) {
		EditText e = edit(hint);
		e.setInputType(0x81);
		return e;
	}

	void button(String text, View.OnClickListener l) {
		add(new Button(getContext()), text).setOnClickListener(l);
	}

	// A button closing this screen, then running next.
	void go(String text, Runnable next) {
		button(text, v -> {
			// dismiss runs before next, so a screen opened by next is not closed along with this
			// one.
			dismiss();
			next.run();
		});
	}

	// A phone, a button sending it a code, and the code.
	void phoneCode() {
		phone = edit("手机号");
		// The anonymous subclass gives PRequest a concrete HttpStatus type. The phone field is
		// read when tapped, success does nothing, and failure is toasted.
		button("获取验证码", v -> PRequest.sendCode(s(phone), new CB<HttpStatus>() {}));
		code = edit("验证码");
	}

	void register(String hint) {
		EditText account = edit(hint), password = pwd("密码");
		// Field values are read after dismiss, when the button is tapped.
		go("注册", () -> sdk().createUser(s(account), s(password)));
	}

	CB<HttpStatus> then(Runnable next) {
		return new CB<HttpStatus>() {
			@Override
			public void onSuccess(HttpStatus h) {
				// Only success closes the screen; on failure it stays open and CB shows a toast.
				dismiss();
				next.run();
			}
		};
	}

	CB<ServerData> enter() {
		return new CB<ServerData>() {
			@Override
			public void onSuccess(ServerData d) {
				dismiss();
				loggedIn(d);
			}
		};
	}

	public static void loggedIn(ServerData d) {
		// The account is stored first, so it is the latest row before the game is told.
		PDBHelper.getInstance().insert(d);
		PSDKHelper.setNowLoginUser(d);
		sdk().showFloatTool();
		sdk().startTimer(d.infant);
		// The listener is optional; without one the login still completes.
		PLoginListener l = PSDKHelper.getLoginListener();
		if (l != null) {
			l.onLoginSuccess(d.getUid(), d.getSessionid());
		}
	}

	public static WebView web(Context c, String url) {
		WebView w = new WebView(c);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		w.setWebViewClient(new WebViewClient());
		w.getSettings().setJavaScriptEnabled(true);
		w.loadUrl(url);
		return w;
	}

	// An answer whose failure is logged and shown.
	static class CB<T> extends PCallBack<T> {
		/**
		 * Empty defaults, so subclasses override only what they need, usually onSuccess.
		 */
		@Override
		public void onRequestBefore() {
		}

		@Override
		public void onSuccess(T t) {
		}

		@Override
		public void onFailure(HttpStatus s) {
			fail(s.getMsg());
		}

		@Override
		public void onError(Request r, Exception e) {
			// Every transport or parse error shows the same fixed message, and the exception
			// itself is not logged.
			fail("网络错误");
		}

		void fail(String msg) {
			LogUtils.e("Point", msg);
			// Callbacks arrive on the main thread, where Toast must be shown.
			Toast.makeText(PSDKHelper.getActivity(), msg, Toast.LENGTH_SHORT).show();
		}
	}
}
