package com.jalralio.sdk.ui;

import com.jalralio.sdk.model.*;
import com.jalralio.sdk.callback.*;
import java.util.List;

public class BindingRebateUI {
	public BindingRebateUI(UserInfo u) {
	}

	public void show() {
	}
	public void setBindCallListener(PBindCallListener l) {}
}
