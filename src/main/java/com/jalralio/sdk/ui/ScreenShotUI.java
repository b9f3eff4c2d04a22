package com.jalralio.sdk.ui;

import com.jalralio.sdk.model.*;
import com.jalralio.sdk.callback.*;
import java.util.List;

public class ScreenShotUI {
	public ScreenShotUI(String u, String p, boolean f) {
	}

	public void show() {
	}
}
