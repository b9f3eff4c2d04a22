/*
 * Bridges a Unity game to the WXCommPlatform SDK. The game calls this activity's public methods,
 * each of which forwards to the WXCommPlatform singleton. The SDK's listeners report results by
 * sending a string message to the PlaySDKManager game object. Each Android lifecycle, result,
 * configuration, state, intent and permission callback is also forwarded to the same singleton.
 * mContext holds this activity and is the context passed to most SDK calls.
 */
package com.cytebex.dmw;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.wx.platform.WXCommPlatform;
import com.wx.platform.callback.WXAccountListener;
import com.wx.platform.callback.WXExitListener;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.callback.WXSwitchListener;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXUser;

public class MainActivity extends UnityPlayerActivity
{
	protected static final String TAG = "Play800";
	/**
	 * Assigned in onCreate just before Initialize, so it is null until onCreate runs; every SDK
	 * call that passes it depends on that.
	 */
	private MainActivity mContext ;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mContext = this;
		// Must follow the mContext assignment, because Initialize hands mContext to
		// WXCommPlatform.onCreate; in the other order the SDK would receive null.
		Initialize();
	}
	
	/**
	 * UnitySendMessage
	 */
	public void SendMessage(String game , String method , String message )
	{
		// Every callback in this class targets the PlaySDKManager object, so the method names and
		// message strings used below are the contract the Unity side has to match.
		UnityPlayer.UnitySendMessage(game , method ,message );
	}
	/**
	 * 初始化SDK
	 */
	public void Initialize()
	{	
		Log.d(TAG, "onCreate");//透传initialize
		// Initialization reports "true" on success but "Failed" on failure, so the receiver must
		// compare against both exact strings.
		WXCommPlatform.getInstance().onCreate(mContext, new WXInitListener() {

			@Override
			public void onInitSuccess() {
				Log.d(TAG, "初始化成功");
				SendMessage("PlaySDKManager" ,"InitializeCallback" ,"true");
			}

			@Override
			public void onInitFailure(String errorMsg)
			{
				Log.e(TAG, errorMsg);
				SendMessage("PlaySDKManager" ,
							  "InitializeCallback" ,"Failed");
			}
		});
		//账户管理的回调
		WXCommPlatform.getInstance().addAccountListener(new WXAccountListener() {
			@Override
			public void onAccountLogout(){
				Log.e(TAG, "渠道SDK内触发的注销回调");
			}
		});
	}
	
	/**
	 * 登录SDK
	 */
	public void Login()
	{	
		WXCommPlatform.getInstance().login(mContext, new WXLoginListener() {
			@Override
			public void onLoginSuccess(WXUser user) {
				Log.d(TAG, "登录成功:@uid:" + user.getUid()
						+ ", @sessionid:" + user.getSessionId() + ",@name:"
						+ user.getName() + ",@channelName:"
						+ user.getChannelName() + ",@channelId:"
						+ user.getChannelId() + ",@data:" + user.getData());

				//自定义字段 将uid和sessionid添加到data尾部
				String data = user.getData() + "&uid=" + user.getUid()
						+ "&sessionid=" + user.getSessionId();
				// The message is the SDK data string with uid and session id appended. For
				// example, data "a=1", uid "42" and session "s" give "a=1&uid=42&sessionid=s". A
				// null data value becomes the text "null" through string concatenation.
				SendMessage("PlaySDKManager",
						"LoginCallback", data);
			}
			
			@Override
			public void onLoginFailure(String msg) {
				Log.e(TAG, msg);
				SendMessage("PlaySDKManager" , "LoginCallback" ,"Failed");
			}
		});
	}
	/**
	 * 注销
	 */
	public void Logout()
	{	
		// Only success reaches Unity, as "true"; a failed logout is just logged, so the game gets
		// no LogoutCallback in that case.
		WXCommPlatform.getInstance().logout(mContext, new WXLogoutListener() {
			@Override
			public void onLogoutSuccess() {
				Log.e(TAG, "注销成功,注销游戏,调用登录接口,执行登录逻辑");
				SendMessage("PlaySDKManager" , "LogoutCallback" ,"true");
			}
			
			@Override
			public void onLogoutFailure(String msg) {
				Log.e(TAG, msg);
			}
		});
	}
	/**
	 * 切换账号
	 */
	public void SwitchAccount()
	{
		// Unlike the other SDK calls, which run on whichever thread invokes them, account
		// switching is posted to the UI thread and passes UnityPlayer.currentActivity instead of
		// mContext.
		runOnUiThread(new Runnable() {
			public void run() {
		WXCommPlatform.getInstance().switchAccount(UnityPlayer.currentActivity,
				new WXSwitchListener() {

					@Override
					public void onSwitchSuccess(WXUser user) {
						// The switched user is not forwarded; success sends "true" and failure
						// sends lowercase "false", unlike the "Failed" used by init and login.
						SendMessage("PlaySDKManager" ,
								 "SwitchingAccountCallback" ,"true");
					}

					@Override
					public void onSwitchFailure(String msg) {
						Log.e(TAG,msg);
						SendMessage("PlaySDKManager" , 
								"SwitchingAccountCallback" ,"false");
					}
				});
			}});
	}
	/**
	 * 提交玩家信息
	 */
	public void SubmitUserInfo(int type ,String roleId ,String roleName,
			String roleLevel ,String zoneId,String zoneName,String roleCTime,
			String roleBalance,String rolevip,String partyName,String gameruleInfo)
	{
		// Copies the arguments one-to-one into SubmitData, with gameruleInfo going into the
		// online-time field. The submission has no listener, so Unity gets no result.
		SubmitData data = new SubmitData(); 
        data.setTypeId(type);  
        data.setRoleId(roleId);  
        data.setRoleName(roleName);  
        data.setRoleLevel(roleLevel);  
        data.setZoneId(zoneId);  
        data.setZoneName(zoneName);  
        data.setCreateRoleTime(roleCTime);
        data.setBalance(roleBalance);
        data.setVip(rolevip);
        data.setPartyName(partyName);
        data.setOnLineTime(gameruleInfo);  
         WXCommPlatform.getInstance().submitRoleData(mContext, data);  

	}
	/**
	 * 充值接口
	 */
	public void Recharge(int charge ,int gameCoinCount ,int  ratio,String transactionID ,String shopName ,String shopDesc ,
			String CPOrderID ,String userId,String characterName,String groupName,String ext ,
			String sequenceNum ,String serverId,String serverName ,String callbackURI , String sign)
	{				
		// Maps the game's order fields onto WXPayInfo: charge becomes the price, gameCoinCount the
		// goods count, transactionID the product id, CPOrderID the order id, userId the role id
		// and sign the extra info.
		WXPayInfo info = new WXPayInfo();
		info.setRatio(ratio);
		info.setGoodsCount(gameCoinCount);
		info.setProductId(transactionID);
		info.setProductName(shopName);
		info.setProductDesc(shopDesc);
		info.setOrderId(CPOrderID);
		info.setRoleId(userId);
		info.setRoleName(characterName);
		info.setServerId(serverId);
		info.setServerName(serverName);
		info.setNotifyUrl(callbackURI);
		info.setExtraInfo(sign);
		info.setPrice(charge);
		WXCommPlatform.getInstance().pay(mContext, info, new WXPayListener() {
			@Override
			public void onPaySuccess(String orderId) {
				// A toast is shown on either outcome, then PayCallback gets "12" on success or
				// "13" on failure; the order id from the SDK is not passed on.
				Toast.makeText(UnityPlayer.currentActivity, "支付成功", Toast.LENGTH_SHORT).show();
				SendMessage("PlaySDKManager" , "PayCallback" ,"12");
			}
			
			@Override
			public void onPayFailure(String orderId, String msg) {
				Toast.makeText(UnityPlayer.currentActivity, "支付失败", Toast.LENGTH_SHORT).show();
				SendMessage("PlaySDKManager" , "PayCallback" ,"13");
			}
		});
	}
	/**
	 * 退出
	 */
	public void Exit()
	{
		// The exit has three outcomes. onExitSuccess finishes the activity at once. onGameExit
		// leaves confirmation to the game through showCPExitView. A failure is only logged and the
		// activity stays open.
		WXCommPlatform.getInstance().exit(mContext, new WXExitListener() {
			@Override
			public void onExitSuccess() {
				Log.d(TAG, "SDK退出成功,执行游戏退出逻辑");
				finish();
				//处理退出逻辑
			}
			@Override
			public void onGameExit() {
				Log.d(TAG, "显示游戏退出提示界面");
				showCPExitView();
			}
			
			@Override
			public void onExitFailure(String msg) {
				Log.e(TAG, msg);
			}
		});
	}
	
	@Override
	public void onStop() {
		Log.e(TAG, "--onStop");

		// The superclass runs before the SDK in this and the following lifecycle overrides.
		super.onStop();
		WXCommPlatform.getInstance().onStop(mContext);
	}
	@Override
	public void onDestroy() {
		Log.e(TAG, "--onDestroy");
		
		super.onDestroy();

		WXCommPlatform.getInstance().onDestroy(mContext);
	}
	
	@Override
	public void onResume() {
		Log.e(TAG, "--onResume");
		super.onResume();
		WXCommPlatform.getInstance().onResume(mContext);
	}

	@Override
	public void onPause() {
		Log.e(TAG, "--onPause");
		super.onPause();
		WXCommPlatform.getInstance().onPause(mContext);
	}
	@Override
	public void onRestart() {
		Log.e(TAG, "--onRestart");
		
		super.onRestart();

		WXCommPlatform.getInstance().onRestart(mContext);
	}
	
	@Override
	protected void onStart() 
	{		
		Log.e(TAG, "--onStart");
		super.onStart();
		WXCommPlatform.getInstance().onStart(mContext);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		WXCommPlatform.getInstance().onActivityResult(mContext,
				requestCode, resultCode, data);
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		WXCommPlatform.getInstance().onConfigurationChanged(mContext,newConfig);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		WXCommPlatform.getInstance().onSaveInstanceState(mContext,outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		WXCommPlatform.getInstance().onRestoreInstanceState(mContext,savedInstanceState);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// Only the SDK receives the new intent here; the superclass method is not called.
		WXCommPlatform.getInstance().onNewIntent(MainActivity.this, intent);
	}
	
	@Override
	@SuppressLint("Override")
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		WXCommPlatform.getInstance().onRequestPermissionsResult(mContext,requestCode,permissions,grantResults);
	}
						
	/**
	 * 安卓原生显示退出对话框
	 */
	private void showCPExitView() {
		// Only the positive button finishes the activity; the negative button just logs, and the
		// dialog closes on either press.
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle("系统提示");
		b.setMessage("是否退出游戏？");
		b.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Log.e(TAG, "游戏退出 finish()");
				finish();
			}
		});
		b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				Log.e(TAG, "退出取消 ");

			}
		});
		
		AlertDialog d = b.create();
		d.show();
		
	}

	
}
