/*
 * A BaseUI made with an empty string whose root gets the view web() builds for the given URL.
 */
package com.jalralio.sdk.ui;

public class WebViewUI extends BaseUI {
	public WebViewUI(String url) {
		super("");
		root.addView(web(getContext(), url));
	}
}
