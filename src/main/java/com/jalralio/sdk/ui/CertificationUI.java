package com.jalralio.sdk.ui;

import com.jalralio.sdk.model.*;
import com.jalralio.sdk.callback.*;
import java.util.List;

public class CertificationUI {
	public CertificationUI(String u, String i) {
	}

	public void show() {
	}
	public void setCallBack(PAuthenticationCallListener l) {}
}
