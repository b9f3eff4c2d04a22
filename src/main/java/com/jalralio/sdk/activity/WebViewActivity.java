package com.jalralio.sdk.activity;
public class WebViewActivity extends android.app.Activity {}
