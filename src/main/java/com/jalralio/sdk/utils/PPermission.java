package com.jalralio.sdk.utils;
public class PPermission { public static PPermission getInstance(){return null;} public void onRequestPermissionsResult(android.app.Activity a,int r,String[] p,int[] g){} public void onActivityResult(android.app.Activity a,int r,int c,android.content.Intent d){} }
