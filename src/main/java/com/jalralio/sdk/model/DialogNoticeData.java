/*
 * Gson target for getDialogAndNotice. Flags and times arrive as strings that callers parse, and
 * field names match the JSON keys.
 */
package com.jalralio.sdk.model;

import java.util.List;

// The notice banner and the floating icon's settings.
public class DialogNoticeData {
	public NoticeData notice_data;
	public DialogData dialog_data;

	public static class NoticeData {
		public String isShow;
		public String data;
		public String url;
		public String time;
	}

	public static class DialogData {
		public String iconshow;
		public List<IconInfo> iconinfo;
	}

	public static class IconInfo {
		public String name;
		public String url;
	}
}
