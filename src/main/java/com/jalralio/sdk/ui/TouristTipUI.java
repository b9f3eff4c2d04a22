package com.jalralio.sdk.ui;

import com.jalralio.sdk.model.*;
import com.jalralio.sdk.callback.*;
import java.util.List;

public class TouristTipUI {
	public TouristTipUI(ServerData d, String t) {
	}

	public void show() {
	}
}
