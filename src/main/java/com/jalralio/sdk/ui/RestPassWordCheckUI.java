package com.jalralio.sdk.ui;

import com.jalralio.sdk.model.*;
import com.jalralio.sdk.callback.*;
import java.util.List;

public class RestPassWordCheckUI {
	public RestPassWordCheckUI(String p, String a) {
	}

	public void show() {
	}
}
