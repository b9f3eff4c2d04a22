package com.jalralio.sdk.ui;

import com.jalralio.sdk.model.*;
import com.jalralio.sdk.callback.*;
import java.util.List;

public class MobileRegisterUI {
	public MobileRegisterUI() {
	}

	public void show() {
	}
}
