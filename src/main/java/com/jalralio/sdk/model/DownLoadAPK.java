/*
 * Public fields that Gson fills from the data of checkVersionCode's answer.
 */
package com.jalralio.sdk.model;

// The version check's answer: status 1 offers download_url, is_force "1" forces it.
public class DownLoadAPK {
	public int status;
	public String download_url;
	public String is_force;
}
