/*
 * Gson target nested in CreateUser and ServerData; the ints stay 0 when keys are missing.
 */
package com.jalralio.sdk.model;

// Minor play time: ltime total ms, ntime tip ms, nmsg tip text, msg final text.
public class Infant {
	private int ltime;
	private int ntime;
	private String nmsg;
	private String msg;

	public int getLtime() {
		return ltime;
	}

	public int getNtime() {
		return ntime;
	}

	public String getNmsg() {
		return nmsg;
	}

	public String getMsg() {
		return msg;
	}
}
