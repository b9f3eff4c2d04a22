/*
 * Immutable values the game supplies; createOrder sends them as the form fields order, money and
 * product.
 */
package com.jalralio.sdk.model;

// What the game asks to be paid: its order, the money in fen and the product.
public class PayInfo {
	private String order;
	/**
	 * Kept as a string and sent unchanged.
	 */
	private String money;
	private String productName;

	public PayInfo(String order, String money, String productName) {
		this.order = order;
		this.money = money;
		this.productName = productName;
	}

	public String getOrder() {
		return order;
	}

	public String getMoney() {
		return money;
	}

	public String getProductName() {
		return productName;
	}
}
