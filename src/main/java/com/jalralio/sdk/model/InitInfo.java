/*
 * Immutable holder; PRequest appends paths such as sdk/version directly to this URL.
 */
package com.jalralio.sdk.model;

// Given to initSDK by its caller: the base URL of the SDK's server, ending in "/".
public class InitInfo {
	private String url;

	public InitInfo(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
