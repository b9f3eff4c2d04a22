/*
 * Mirror of one PDBHelper row: the inherited account and password plus uid, temp flag, session and
 * id card. All are text, and any of them may be null.
 */
package com.jalralio.sdk.model;

// An account stored on this device.
public class UserInfo extends UserEntity {
	private String uid;
	private String istemp;
	private String sessionid;
	private String sessiontime;
	private String idcard;

	/**
	 * Returns this same object, not a copy, so edits through either reference are shared.
	 */
	public UserEntity getUserEntity() {
		return this;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getIstemp() {
		return istemp;
	}

	public void setIstemp(String istemp) {
		this.istemp = istemp;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public String getSessiontime() {
		return sessiontime;
	}

	public void setSessiontime(String sessiontime) {
		this.sessiontime = sessiontime;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
}
