/*
 * Shows the product and its money with 分 appended, then one button per pay type in the model; each
 * button posts the model's order and that type to PRequest.pay, and every outcome reaches the pay
 * listener.
 */
package com.jalralio.sdk.ui;

import com.jalralio.sdk.callback.PPayListener;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.HttpStatus;
import com.jalralio.sdk.model.PayInfo;
import com.jalralio.sdk.model.PayTypeModel;
import com.jalralio.sdk.net.PRequest;

public class PayUI extends BaseUI {
	public PayUI(PayInfo info, PayTypeModel model) {
		super("支付");
		PPayListener l = PSDKHelper.getPayListener();
		// The listener always gets the PayInfo's order, while the request sends model.order.
		String order = info.getOrder();
		text(info.getProductName() + "  " + info.getMoney() + "分");
		for (PayTypeModel.PayType t : model.types) {
			button(t.name, v -> PRequest.pay(model.order, t.type, new CB<HttpStatus>() {
				@Override
				public void onSuccess(HttpStatus h) {
					dismiss();
					l.onPaySuccess(order);
				}

				@Override
				void fail(String msg) {
					dismiss();
					l.onPayFailure(msg, order);
				}
			}));
		}
		button("取消", v -> cancel());
		// Cancelling, by the 取消 button or by back, reports 支付取消; the success and failure paths
		// call dismiss(), which in Android does not fire this listener, so each outcome reports
		// once.
		setOnCancelListener(d -> l.onPayFailure("支付取消", order));
	}
}
