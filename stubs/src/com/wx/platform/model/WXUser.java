// Stand-in for the WX SDK's signed-in user: the account its caller sets.
package com.wx.platform.model;

public class WXUser {
	public String uid, sessionId, name, channelName, channelId, data;

	public String getUid() { return uid; }
	public String getSessionId() { return sessionId; }
	public String getName() { return name; }
	public String getChannelName() { return channelName; }
	public String getChannelId() { return channelId; }
	public String getData() { return data; }
}
