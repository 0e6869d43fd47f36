/*
 * Shares one instance that builds an AIDatabaseHelper from its context, the current database name
 * and the helper's version, then opens a writable database through that helper.
 */
package com.selrilor.db.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyritro.util.L;
import com.selrilor.db.AIDatabaseHelper;

public class DBManager {

	private static String databaseName = "androidinject_db";

	/** 版本号 **/
	private int version = AIDatabaseHelper.VERSION;

	private Context mContext = null;
	
	/**
	 * Set by the first getInstance call only, so a context passed in any later call is ignored.
	 */
	private static DBManager dBManager = null;

	private DBManager(Context context){
		this.mContext = context;
	}
	
	// 多次调用将返回同一个实例
	public static DBManager getInstance(Context context, String dbName){
		L.d("SQLitem ： " + dbName);
		// A null or empty name keeps the current one; any other name replaces it, even when the
		// instance already exists.
		if(dbName!=null && !dbName.equals("")) {
			databaseName = dbName;
		}
		if(dBManager == null) {
			dBManager = new DBManager(context);
		}
		return dBManager;
	}
	
	//关闭数据库
	public void closeDatabase(SQLiteDatabase dataBase, Cursor cursor) {
									
		if (dataBase != null) {
			dataBase.close();
		}
		if (cursor != null) {
			cursor.close();
		}
	}
	
	/**
	 * 打开可写数据库
	 */
	public SQLiteDatabase openDatabase() {
		SQLiteDatabase sqLiteDatabase=getDatabaseHelper().getWritableDatabase();
		return sqLiteDatabase;
	}
		
	/**
	 * 获得DatabaseHelper实例
	 */
	public AIDatabaseHelper getDatabaseHelper() {
		// Builds a new helper on each call, using whatever database name is current at that
		// moment.
		return new AIDatabaseHelper(mContext, databaseName, version);
	}
}
