/*
 * Holds static steps that each move the SQLite schema up one version. The 4-to-5 step drops four
 * tables and recreates them empty. The 6-to-7 step rebuilds two tables with an extra column and
 * copies their rows across. The 6-to-7 copy names the columns that the 4-to-5 layout creates, so
 * the steps must run in version order.
 */
package com.selrilor.db.util;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DatabaseVersionManagement {
	
	/**
	 * V1 TO V2
	 * @param db
	 */
	public static void UpgradedVersion1To2(SQLiteDatabase db) {
	}

	/**
	 * V2 TO V3
	 * @param db
	 */
	public static void UpgradedVersion2To3(SQLiteDatabase db) {
	}

	
	/**
	 * V3 TO V4
	 * @param db
	 */
	public static void UpgradedVersion3To4(SQLiteDatabase db) {
	}
	
	/**
	 * V4 TO V5<br/>
	 * 1.重建 im_msg_his 表<br/>
	 * 2.重建 im_notice 表<br/>
	 * 3.重建 browse_searchhistorys 普通表<br/>
	 * 4.重建user表
	 * @param db
	 */
	public static void UpgradedVersion4To5(SQLiteDatabase db) {
		Log.i("UpgradedVersion4To5", "数据库版本升级：4 to 5");

		// Dropping these tables first means their rows are not carried into version 5.
		AIDbUtil.deleteTableIfExist(db, "drop table if exists im_msg_his", "im_msg_his");
		AIDbUtil.deleteTableIfExist(db, "drop table if exists im_notice", "im_notice");
		AIDbUtil.deleteTableIfExist(db, "drop table if exists browse_searchhistorys", "browse_searchhistorys");
		AIDbUtil.deleteTableIfExist(db, "drop table if exists user", "user");
		
		AIDbUtil.createTableIfNotExist(db, "CREATE TABLE [im_msg_his] ([_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, [msg_bodytype] NVARCHAR, [content] NVARCHAR, [msg_from] NVARCHAR, [msg_to] NVARCHAR, [msg_time] TEXT, [msg_type] INTEGER, [msg_show] INTEGER);", "im_msg_his");
		
		AIDbUtil.createTableIfNotExist(db, "CREATE TABLE [im_notice]  ([_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, [type] INTEGER, [title] NVARCHAR, [content] NVARCHAR, [notice_bodytype] NVARCHAR, [notice_from] NVARCHAR, [notice_to] NVARCHAR, [notice_time] TEXT, [status] INTEGER);", "im_notice");
		
		// CreatedTime is filled with the device's local time whenever a row is inserted without
		// it.
		AIDbUtil.createTableIfNotExist(db, "CREATE TABLE browse_searchhistorys( [code] VARCHAR(200),[CreatedTime] TimeStamp NOT NULL DEFAULT (datetime('now','localtime')));", "browse_searchhistorys");

		// uid is the text primary key, so two users with the same uid cannot both be stored.
		String createUser="CREATE TABLE user([uid] NVARCHAR PRIMARY KEY, [userjid] NVARCHAR, [username] NVARCHAR, [groupname] NVARCHAR, [nickname] NVARCHAR, [sex] NVARCHAR, [type] NVARCHAR, [useraccount] NVARCHAR, [userphote] NVARCHAR, [desc] NVARCHAR, [email] NVARCHAR, [imgbitmap] BLOB)";
		AIDbUtil.createTableIfNotExist(db, createUser, "user");
	}
	
	/**
	 * V5 TO V6<br/>
	 * @param db
	 */
	public static void UpgradedVersion5To6(SQLiteDatabase db) {
	}
	
	/**
	 * V6 TO V7<br/>
	 * @param db
	 */
	public static void UpgradedVersion6To7(SQLiteDatabase db) {
		
		String table1 = "im_msg_his";
		// Renaming keeps the old rows aside while a table with the original name is created in the
		// new layout.
		db.execSQL("alter table " + table1 + " rename to temp_" + table1);

		AIDbUtil.deleteTableIfExist(db, "drop table if exists " +table1, table1);
		AIDbUtil.createTableIfNotExist(db, "CREATE TABLE [im_msg_his] ([_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, [msg_bodytype] NVARCHAR, [content] NVARCHAR, [msg_from] NVARCHAR, [msg_to] NVARCHAR, [msg_time] TEXT, [msg_type] INTEGER, [msg_show] INTEGER,[msg_gfrom] NVARCHAR);", table1);
		// Columns are copied by position, so this select must list them in the new table's order.
		// '' fills msg_gfrom for old rows, and the _id values are kept.
		db.execSQL("insert into " + table1 + " select _id, msg_bodytype, content, msg_from, msg_to, msg_time, msg_type, msg_show,'' from temp_" +table1 );
		// The temp table is removed only after its rows have been copied.
		db.execSQL("drop table if exists temp_" +table1);
		
		String table2 = "im_notice";
		// Follows the same rename, rebuild, copy and drop sequence as above, this time adding
		// notice_gfrom.
		db.execSQL("alter table " + table2 + " rename to temp_" + table2);

		AIDbUtil.deleteTableIfExist(db, "drop table if exists " +table2, table2);
		AIDbUtil.createTableIfNotExist(db, "CREATE TABLE [im_notice]  ([_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, [type] INTEGER, [title] NVARCHAR, [content] NVARCHAR, [notice_bodytype] NVARCHAR, [notice_from] NVARCHAR, [notice_to] NVARCHAR, [notice_time] TEXT, [status] INTEGER,[notice_gfrom] NVARCHAR);", table2);
		// Old notices get '' in notice_gfrom, and the column order must match the new table.
		db.execSQL("insert into " + table2 + " select _id, type, title, content, notice_bodytype, notice_from, notice_to, notice_time, status,'' from temp_" +table2 );
		db.execSQL("drop table if exists temp_" +table2);
		
	}
	
	/**
	 * V7 TO V8<br/>
	 * @param db
	 */
	public static void UpgradedVersion7To8(SQLiteDatabase db) {}
	
	/**
	 * V8 TO V9<br/>
	 * @param db
	 */
	public static void UpgradedVersion8To9(SQLiteDatabase db) {}

	/**
	 * V9 TO V10<br/>
	 * @param db
	 */
	public static void UpgradedVersion9To10(SQLiteDatabase db) {}
}
