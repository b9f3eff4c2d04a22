/*
 * Mutable account and password pair. UserInfo extends it, so PDBHelper reads and writes these two
 * through the subclass.
 */
package com.jalralio.sdk.model;

// An account's sign-in: what WelcomeUI logs in with.
public class UserEntity {
	private String account;
	private String password;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
