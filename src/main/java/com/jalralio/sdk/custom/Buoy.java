package com.jalralio.sdk.custom;
public class Buoy { public static Buoy getInstance(android.app.Activity a){return null;} public void init(com.jalralio.sdk.callback.FloastCallBack c){} public void addBuoy(){} public void removeBuoy(){} public void onDestroy(){} }
