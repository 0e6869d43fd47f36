/*
 * Opens the SQLite database and defines its schema. onCreate builds four tables (chat messages,
 * notices, search history and users), and onUpgrade migrates an existing file one version step at
 * a time through DatabaseVersionManagement. SQLiteOpenHelper decides which of the two to call, by
 * comparing the stored version with the one passed to the constructor.
 */
package com.selrilor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyritro.util.L;
import com.selrilor.db.util.AIDbUtil;
import com.selrilor.db.util.DatabaseVersionManagement;

/**
 * 功能说明 ：数据库辅助类
 */
public class AIDatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = AIDatabaseHelper.class
			.getSimpleName();
	public static final int VERSION = 7;

	public AIDatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		L.i("SQLiteOpenHelper", version + " AID "
				+ name);
	}

	/**
	 * Passes a null cursor factory, so the default cursor is used.
	 */
	public AIDatabaseHelper(Context context, String name, int version) {
		this(context, name, null, version);
		L.i(TAG, version + " AID "
				+ name + " user");
	}

	/**
	 * Runs only for a database file that has no version yet. Each table is created through a
	 * helper that takes the table name, so it is skipped if it already exists.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		L.i(TAG, "DBHelper onCreate");
		/* Chat msg */
		AIDbUtil.createTableIfNotExist(db, "CREATE TABLE [im_msg_his] ([_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, [msg_bodytype] NVARCHAR, [content] NVARCHAR, [msg_from] NVARCHAR, [msg_to] NVARCHAR, [msg_time] TEXT, [msg_type] INTEGER, [msg_show] INTEGER,[msg_gfrom] NVARCHAR);",
				"im_msg_his");
		/* Notice msg */
		AIDbUtil.createTableIfNotExist(db, "CREATE TABLE [im_notice]  ([_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, [type] INTEGER, [title] NVARCHAR, [content] NVARCHAR, [notice_bodytype] NVARCHAR, [notice_from] NVARCHAR, [notice_to] NVARCHAR, [notice_time] TEXT, [status] INTEGER,[notice_gfrom] NVARCHAR);",
				"im_notice");
		
		/* 历史查询 */
				AIDbUtil.createTableIfNotExist(db, "CREATE TABLE browse_searchhistorys( [code] VARCHAR(200),[CreatedTime] TimeStamp NOT NULL DEFAULT (datetime('now','localtime')));",
						"browse_searchhistorys");

		/* User */
		AIDbUtil.createTableIfNotExist(db, "CREATE TABLE user("
				+ "[uid] NVARCHAR PRIMARY KEY, [userjid] NVARCHAR, [username] NVARCHAR, "
				+ "[groupname] NVARCHAR, [nickname] NVARCHAR, [sex] NVARCHAR, [type] NVARCHAR, "
				+ "[useraccount] NVARCHAR, [userphote] NVARCHAR, [desc] NVARCHAR, [email] NVARCHAR, [imgbitmap] BLOB)", "user");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		L.i(TAG, "DBHelper onUpgrade");
		L.i(TAG, "old: "+oldVersion+" new: "+newVersion);
		// Step i migrates version i to i + 1. For example, going from 3 to 7 runs cases 3, 4, 5
		// and 6 in that order. Case 7 runs only when newVersion is above 7, and values with no
		// case are passed over.
		for (int i = oldVersion; i < newVersion; i++) {
			try {
				switch (i) {
				case 1:
					DatabaseVersionManagement.UpgradedVersion1To2(db);
					break;
				case 2:
					DatabaseVersionManagement.UpgradedVersion2To3(db);
					break;
				case 3:
					DatabaseVersionManagement.UpgradedVersion3To4(db);
					break;
				case 4:
					DatabaseVersionManagement.UpgradedVersion4To5(db);
					break;
				case 5:
					DatabaseVersionManagement.UpgradedVersion5To6(db);
					break;
				case 6:
					DatabaseVersionManagement.UpgradedVersion6To7(db);
					break;
				case 7:
					DatabaseVersionManagement.UpgradedVersion7To8(db);
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The first failing step stops the loop and its exception leaves onUpgrade, so
				// SQLiteOpenHelper rolls the upgrade back, keeps the old version and tries again on
				// the next open.
				throw e;
			}
		}
	}
}
