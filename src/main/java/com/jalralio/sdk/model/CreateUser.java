/*
 * Holder that Gson fills from the data object of createUser's answer. It has no setters, so its
 * field names must match the JSON keys exactly.
 */
package com.jalralio.sdk.model;

// The server's answer to createUser.
public class CreateUser {
	private String uid;
	private String username;
	private String password;
	private String sessionid;
	private String idcard;
	private String channelUserName;
	private String channelid;
	private String channelname;
	/**
	 * Gson maps fields to keys by name, so these keep the server's underscored spelling.
	 */
	private boolean bind_open;
	private boolean bind_open_force;
	/**
	 * Null when the answer carries no infant object.
	 */
	private Infant infant;

	public String getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getSessionid() {
		return sessionid;
	}

	public String getIdcard() {
		return idcard;
	}

	public String getChannelUserName() {
		return channelUserName;
	}

	public String getChannelid() {
		return channelid;
	}

	public String getChannelname() {
		return channelname;
	}

	public boolean isBind_open() {
		return bind_open;
	}

	public boolean isBind_open_force() {
		return bind_open_force;
	}

	public Infant getInfant() {
		return infant;
	}
}
