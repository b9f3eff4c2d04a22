/*
 * Keeps one SQLite table of accounts in a process-wide singleton. init opens or creates the
 * database once, using the SDK activity. selectAll, insert and insertAll then read and write it,
 * and onDestroy closes it. Every query method assumes init has run and onDestroy has not, since db
 * is null otherwise.
 */
package com.jalralio.sdk.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalralio.sdk.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts stored on this device, one row a uid, the latest login first.
 */
public class PDBHelper {
	/**
	 * This order fixes both the indexes that selectAll reads and the value array in insert, so all
	 * three must change together.
	 */
	private static final String[] COLUMNS = {"uid", "account", "password", "istemp", "sessionid", "sessiontime", "idcard"};
	private static PDBHelper instance;
	private SQLiteDatabase db;

	public static synchronized PDBHelper getInstance() {
		if (instance == null) {
			instance = new PDBHelper();
		}
		return instance;
	}

	public void init() {
		// Repeated calls keep the open database rather than opening a second one.
		if (db != null) {
			return;
		}
		// Version 1 with an empty onUpgrade; onCreate runs only when the database file does not
		// exist yet.
		db = new SQLiteOpenHelper(PSDKHelper.getActivity(), "psdk_user.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE user (uid TEXT PRIMARY KEY, account TEXT, password TEXT, istemp TEXT,"
						+ " sessionid TEXT, sessiontime TEXT, idcard TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	public List<UserInfo> selectAll() {
		List<UserInfo> users = new ArrayList<>();
		// Descending rowid puts the most recently written row first; an empty table gives an empty
		// list.
		Cursor c = db.query("user", COLUMNS, null, null, null, null, "rowid DESC");
		while (c.moveToNext()) {
			UserInfo u = new UserInfo();
			u.setUid(c.getString(0));
			u.setAccount(c.getString(1));
			u.setPassword(c.getString(2));
			u.setIstemp(c.getString(3));
			u.setSessionid(c.getString(4));
			u.setSessiontime(c.getString(5));
			u.setIdcard(c.getString(6));
			users.add(u);
		}
		c.close();
		return users;
	}

	// A stored uid is replaced by a new row, so it becomes the latest login.
	public void insert(UserInfo u) {
		ContentValues v = new ContentValues();
		String[] values = {u.getUid(), u.getAccount(), u.getPassword(), u.getIstemp(), u.getSessionid(), u.getSessiontime(), u.getIdcard()};
		for (int i = 0; i < COLUMNS.length; i++) {
			v.put(COLUMNS[i], values[i]);
		}
		// uid is the primary key, so a second insert with the same uid overwrites every column,
		// null values included.
		db.insertWithOnConflict("user", null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void insertAll(List<UserInfo> users) {
		for (UserInfo u : users) {
			insert(u);
		}
	}

	public void onDestroy() {
		if (db != null) {
			db.close();
			// Clearing db lets a later init reopen it.
			db = null;
		}
	}
}
