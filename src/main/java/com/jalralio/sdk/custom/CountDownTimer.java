package com.jalralio.sdk.custom;
public class CountDownTimer { public interface Callback { void onTick(int ms); void onFinish(); } public CountDownTimer(int ms, Callback c){} public void start(){} public int pause(){return 0;} public int resume(){return 0;} public void cancel(){} }
