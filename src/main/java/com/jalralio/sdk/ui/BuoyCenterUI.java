package com.jalralio.sdk.ui;

import com.jalralio.sdk.model.*;
import com.jalralio.sdk.callback.*;
import java.util.List;

public class BuoyCenterUI {
	public BuoyCenterUI(List<DialogNoticeData.IconInfo> i) {
	}

	public void show() {
	}
}
