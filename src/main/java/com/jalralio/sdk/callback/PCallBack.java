/*
 * Base for PRequest answers. Subclasses must supply onRequestBefore and onSuccess; failure and
 * error only log, and onComplete does nothing unless overridden.
 */
package com.jalralio.sdk.callback;

import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.thirdsdk.okhttp3.Request;

/**
 * Told of one request on the main thread; the answer's data is parsed into T.
 */
public abstract class PCallBack<T> {
	/**
	 * Called synchronously on the thread that starts the request, before the form is built or
	 * sent.
	 */
	public abstract void onRequestBefore();

	public abstract void onSuccess(T t);

	public void onFailure(HttpStatus errorStatus) {
		LogUtils.e("Point", "onFailure:" + errorStatus.getMsg());
	}

	public void onError(Request request, Exception e) {
		LogUtils.e("Point", "onError:" + request.url() + " " + e);
	}

	public void onComplete() {
	}
}
