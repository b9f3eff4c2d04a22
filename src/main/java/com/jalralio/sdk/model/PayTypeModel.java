/*
 * Gson target for createOrder's answer data: the order string and the types offered for it.
 */
package com.jalralio.sdk.model;

import java.util.List;

// The created order and the pay types offered for it.
public class PayTypeModel {
	public String order;
	public List<PayType> types;

	public static class PayType {
		public String type;
		public String name;
	}
}
