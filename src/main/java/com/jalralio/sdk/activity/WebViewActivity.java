/*
 * Activity whose whole content is the WebView built by BaseUI.web, loading the url extra of the
 * intent that launched it.
 */
package com.jalralio.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

import com.jalralio.sdk.ui.BaseUI;

// Shows its "url" extra in a WebView.
public class WebViewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(BaseUI.web(this, getIntent().getStringExtra("url")));
	}
}
