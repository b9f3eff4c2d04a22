/*
 * A checked exception that carries only a message, passed up to Exception.
 */
package com.jalralio.sdk.exception;

public class PException extends Exception {
	public PException(String msg) {
		super(msg);
	}
}
