/*
 * Runs a single per-day countdown for the logged-in user on top of CountDownTimer. The remaining
 * time is kept in shared preferences under "infant_time_" plus the formatted date plus the uid.
 * create starts the countdown, capped by any saved value for today. pause saves the remaining time
 * and reports it to the server, resume continues the count, and cancel saves first and then
 * discards all state. onTick shows a warning once. onFinish either opens certification or shows a
 * final message whose OK button kills the process.
 */
package com.jalralio.sdk.common;

import android.text.TextUtils;

import com.jalralio.sdk.callback.PCallBack;
import com.jalralio.sdk.custom.CountDownTimer;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.model.UserInfo;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.utils.PAlertManager;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.utils.SPutils;

public class TimerHelper implements CountDownTimer.Callback   {

    /**
     * Warning threshold compared with each tick's remaining value. 0 disables the warning.
     */
    private int tip_time = 0;
    /**
     * Keeps the warning to one showing per countdown.
     */
    private boolean isTip;
    private String tip_msg;
    private String total_msg;
    private UserInfo mUserInfo;

    private CountDownTimer timer;

    private static TimerHelper instance;

    private TimerHelper() {
    }

    public static TimerHelper getInstance() {
        if (instance == null) {
            synchronized (TimerHelper.class) {
                if (instance == null) {
                    instance = new TimerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A time of 0 starts nothing. A running timer is cancelled first, which saves its remaining
     * time. A tip_time of 0 leaves the field as it was, and after that cancel it is 0.
     */
    public void create(int time, int tip_time, String tip_msg, String total_msg) {
        if (time == 0) {
            return;
        }
        if (timer != null) {
            cancel();
        }

        mUserInfo = PSDKHelper.getNowLoginUser();
        isTip = false;
        this.tip_msg = tip_msg;
        this.total_msg = total_msg;
        if (tip_time != 0) {
            this.tip_time = tip_time;
        }

        if (timer == null && mUserInfo != null) {
            // 取当天已保存的剩余时间与下发时间中较小者
            int infantTime = SPutils.getUtils(PSDKHelper.getActivity()).getInt("infant_time_" + PTools.getSimpleDateFormat() + mUserInfo.getUid(), 1000000);
            if (infantTime < time) {
                time = infantTime;
            }
            LogUtils.e("Point", "未成年保护,开启计时:" + time);
            timer = new CountDownTimer(time, this);
            timer.start();
        }
    }


    public void pause() {
        if (timer != null && mUserInfo != null) {

            int time = timer.pause();
            // For users with istemp "3" and an idcard, the count stops but nothing is saved or
            // reported.
            if ("3".equals(mUserInfo.getIstemp()) && !TextUtils.isEmpty(mUserInfo.getIdcard())) {
                return;
            }
            SPutils.getUtils(PSDKHelper.getActivity()).putInt("infant_time_" + PTools.getSimpleDateFormat() + mUserInfo.getUid(), time);
            LogUtils.e("Point", "未成年保护,计时上报:" + time);
            PRequest.infant(mUserInfo.getUid(),time+"",new PCallBack<HttpStatus>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(HttpStatus httpStatus) {
                    httpStatus.getResult();
                }

            });
        }
    }

    public void resume() {
        if (timer != null && mUserInfo != null) {
            LogUtils.e("Point", "未成年保护,恢复计时:" + timer.resume());
        }
    }


    public void cancel() {
        if (timer != null) {
            // pause must run while the timer and mUserInfo still exist, so the remaining time is
            // saved before they are cleared.
            pause();
            timer.cancel();
            timer = null;
            isTip = false;
            tip_time = 0;
            tip_msg = "";
            total_msg = "";
            mUserInfo = null;
        }
    }

    @Override
    public void onFinish() {
        pause();
        if (mUserInfo != null) {
            if ("3".equals(mUserInfo.getIstemp()) && !TextUtils.isEmpty(mUserInfo.getIdcard())) {
                PSDKHelper.getInstance().certification(mUserInfo.getUid(), "1", null);
            } else {
                PAlertManager.showMessageOK(PSDKHelper.getActivity(), total_msg, new PAlertManager.onClickListener() {
                    @Override
                    public void onClick() {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
            }
        }
        close();
    }

    @Override
    public void onTick(int millisUntilFinished) {
        if (isTip || tip_time == 0) {
            return;
        }
        // Example: with tip_time 300, a tick of 301 shows nothing. A tick of 300 shows tip_msg,
        // and isTip then skips every later tick.
        if (millisUntilFinished <= tip_time) {
            PAlertManager.showMessageOK(PSDKHelper.getActivity(), tip_msg, null);
            isTip = true;
        }

    }

	private void close(){
    	if(timer != null){
    		timer.cancel();
    		timer = null;
    	}
	}
}
