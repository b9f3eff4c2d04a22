package com.jalralio.sdk.custom;
public class AccountPoPuHelper { public static AccountPoPuHelper getInstance(android.app.Activity a){return null;} public void onDestroy(){} }
