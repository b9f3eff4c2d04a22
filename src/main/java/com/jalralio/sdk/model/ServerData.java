/*
 * Being a UserInfo, it can be stored directly by PDBHelper.insert.
 */
package com.jalralio.sdk.model;

// The server's answer to a login: the account, its phone and its minor play time.
public class ServerData extends UserInfo {
	public String phone;
	public Infant infant;
}
