package com.jalralio.sdk.ui;

import com.jalralio.sdk.model.*;
import com.jalralio.sdk.callback.*;
import java.util.List;

public class AccountRegisterUI {
	public AccountRegisterUI() {
	}

	public void show() {
	}
}
