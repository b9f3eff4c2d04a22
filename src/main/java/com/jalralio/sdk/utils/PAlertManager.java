package com.jalralio.sdk.utils;
public class PAlertManager { public interface onClickListener { void onClick(); } public static void showMessageOK(android.app.Activity a, String m, onClickListener l){} }
