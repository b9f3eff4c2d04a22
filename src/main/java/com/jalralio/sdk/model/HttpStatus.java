/*
 * Gson fills it from the whole JSON answer, and PRequest builds one for every non-zero result.
 */
package com.jalralio.sdk.model;

// A whole answer of the server: result 0 is success, else msg tells why and data may ask for an id card.
public class HttpStatus {
	private int result;
	private String msg;
	private Data data;

	public int getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Data getData() {
		return data;
	}

	public static class Data {
		private String isIdcard;

		/**
		 * Returns the raw string sent, or null when absent.
		 */
		public String isIdcard() {
			return isIdcard;
		}
	}
}
