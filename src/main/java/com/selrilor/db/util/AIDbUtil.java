/*
 * Runs a create or drop statement only after a sqlite_master lookup on the given open database.
 * The caller supplies both the SQL and the table name, and they are not checked against each
 * other.
 */
package com.selrilor.db.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 功能说明 ：建表、删表前先在 sqlite_master 里查表
 */
public class AIDbUtil {

	/**
	 * 表不存在时执行建表语句
	 */
	public static void createTableIfNotExist(SQLiteDatabase db, String sql, String tableName) {
		if (!isTableExist(db, tableName)) {
			db.execSQL(sql);
		}
	}

	/**
	 * 表存在时执行删表语句
	 */
	public static void deleteTableIfExist(SQLiteDatabase db, String sql, String tableName) {
		if (isTableExist(db, tableName)) {
			db.execSQL(sql);
		}
	}

	private static boolean isTableExist(SQLiteDatabase db, String tableName) {
		Cursor cursor = db.rawQuery("select count(*) from sqlite_master where type='table' and name=?",
				new String[] { tableName });
		try {
			// count(*) yields one row, and a value above zero means the table exists; the cursor
			// is closed on every path.
			return cursor.moveToFirst() && cursor.getInt(0) > 0;
		} finally {
			cursor.close();
		}
	}
}
