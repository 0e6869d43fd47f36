/*
 * Every public operation follows one order. getConnection opens the database and, in transaction
 * mode, begins a transaction; commit marks the transaction successful only after the work returns
 * without an exception; closeDatabase, in a finally block, ends the transaction and hands the
 * database and cursor back to DBManager.
 */
package com.selrilor.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明 ：数据库操作模板，每次操作经 DBManager 打开数据库，用完关闭
 */
public class SQLiteTemplate {

	private DBManager dBManager;
	/** true: 每次操作在一个事务里执行，出错时回滚 */
	private boolean isTransaction;

	/**
	 * getInstance makes a new template on each call, so instances share only their DBManager.
	 */
	private SQLiteTemplate(DBManager dBManager, boolean isTransaction) {
		this.dBManager = dBManager;
		this.isTransaction = isTransaction;
	}

	public static SQLiteTemplate getInstance(DBManager dBManager, boolean isTransaction) {
		return new SQLiteTemplate(dBManager, isTransaction);
	}

	/**
	 * 执行一条 sql 语句
	 */
	public void execSQL(String sql) {
		SQLiteDatabase db = getConnection();
		try {
			// If this throws, commit is skipped and the finally block ends the transaction without
			// a success mark, which rolls it back.
			db.execSQL(sql);
			commit(db);
		} finally {
			closeDatabase(db, null);
		}
	}

	/**
	 * 插入一条记录，返回行号，失败为 -1
	 */
	public long insert(String table, ContentValues content) {
		SQLiteDatabase db = getConnection();
		try {
			long row = db.insert(table, null, content);
			commit(db);
			return row;
		} finally {
			closeDatabase(db, null);
		}
	}

	/**
	 * 按条件删除，返回删除的行数
	 */
	public int deleteByCondition(String table, String whereClause, String[] whereArgs) {
		SQLiteDatabase db = getConnection();
		try {
			int count = db.delete(table, whereClause, whereArgs);
			commit(db);
			return count;
		} finally {
			closeDatabase(db, null);
		}
	}

	/**
	 * 查询列表，每行经 rowMapper 转成对象（关闭数据库前读完）
	 */
	public <T> List<T> queryForList(RowMapper<T> rowMapper, String sql, String[] selectionArgs) {
		SQLiteDatabase db = getConnection();
		Cursor cursor = null;
		List<T> list = new ArrayList<T>();
		try {
			cursor = db.rawQuery(sql, selectionArgs);
			while (cursor.moveToNext()) {
				// The second argument is the zero-based row position, e.g. 0 for the first row.
				list.add(rowMapper.mapRow(cursor, cursor.getPosition()));
			}
			// A read-only query also marks its transaction successful, so it ends by commit rather
			// than rollback.
			commit(db);
		} finally {
			closeDatabase(db, cursor);
		}
		return list;
	}

	private SQLiteDatabase getConnection() {
		SQLiteDatabase db = dBManager.openDatabase();
		if (isTransaction) {
			db.beginTransaction();
		}
		return db;
	}

	private void commit(SQLiteDatabase db) {
		if (isTransaction) {
			db.setTransactionSuccessful();
		}
	}

	private void closeDatabase(SQLiteDatabase db, Cursor cursor) {
		if (isTransaction) {
			// endTransaction must run before DBManager closes the database; without a success mark
			// it rolls back.
			db.endTransaction();
		}
		dBManager.closeDatabase(db, cursor);
	}

	/**
	 * 把游标当前行转成对象
	 */
	public interface RowMapper<T> {
		T mapRow(Cursor cursor, int index);
	}
}
