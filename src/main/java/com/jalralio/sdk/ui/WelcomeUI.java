package com.jalralio.sdk.ui;

import com.jalralio.sdk.model.*;
import com.jalralio.sdk.callback.*;
import java.util.List;

public class WelcomeUI {
	public WelcomeUI(UserEntity u, boolean n) {
	}

	public void show() {
	}
}
