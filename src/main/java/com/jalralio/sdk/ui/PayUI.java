package com.jalralio.sdk.ui;

import com.jalralio.sdk.model.*;
import com.jalralio.sdk.callback.*;
import java.util.List;

public class PayUI {
	public PayUI(PayInfo p, PayTypeModel t) {
	}

	public void show() {
	}
}
