package com.jalralio.sdk.custom;
public class Notice { public static Notice getInstance(){return null;} public void init(android.app.Activity a,String d,String u,int t){} public void addNotice(){} public void removeNotice(){} public void onDestroy(){} }
