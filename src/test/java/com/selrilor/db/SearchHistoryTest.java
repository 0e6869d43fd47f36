/*
 * Tests per-user search history through SearchHistoryBizManager, DBManager's schema upgrades and
 * the AIDbUtil table helpers on Robolectric's SQLite. reset stops the manager and clears
 * DBManager's private static dBManager field by reflection, so each test opens databases afresh.
 * forUser stores the uid preference and then restarts the manager, which opens a database file
 * named after that uid. History lists come back newest first and are capped at ten entries.
 */
package com.selrilor.db;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.preference.PreferenceManager;

import com.cyritro.activity.search.SearchHistoryVO;
import com.selrilor.db.manager.SearchHistoryBizManager;
import com.selrilor.db.model.DBManager;
import com.selrilor.db.util.AIDbUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
	private Application app;

	@Before
	public void reset() throws Exception {
		app = RuntimeEnvironment.getApplication();
		SearchHistoryBizManager.stop();
		// Reflection depends on the field name dBManager; renaming that field breaks every test
		// here.
		Field f = DBManager.class.getDeclaredField("dBManager");
		f.setAccessible(true);
		f.set(null, null);
	}

	private List<String> codes(SearchHistoryBizManager m) {
		List<String> l = new ArrayList<String>();
		for (SearchHistoryVO vo : m.getAllBrowseSearchHistoryVOs()) l.add(vo.getCode());
		return l;
	}

	private SearchHistoryBizManager forUser(String uid) {
		// commit writes synchronously, so the new uid is in place before getInstance reads it.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("longintaskusertoken_uid", uid).commit();
		// Stopping first makes getInstance build a manager for the new uid instead of returning
		// the previous one.
		SearchHistoryBizManager.stop();
		return SearchHistoryBizManager.getInstance(app);
	}

	private void add(SearchHistoryBizManager m, String code) {
		SearchHistoryVO vo = new SearchHistoryVO();
		vo.setCode(code);
		m.insertOrUpdateCollectGood(vo);
	}

	/** CreatedTime keeps whole seconds: searches a user makes are seconds apart. */
	private void nextSecond() throws InterruptedException {
		// 1100 ms is more than one second, so the next insert gets a later CreatedTime and a
		// definite order.
		Thread.sleep(1100);
	}

	@Test
	public void historyPerUser() throws Exception {
		SearchHistoryBizManager m = forUser("u1");
		add(m, "a");
		nextSecond();
		add(m, "b");
		nextSecond();
		// Adding "a" again moves it to the front without a second copy, giving [a, b].
		add(m, "a");
		assertEquals(List.of("a", "b"), codes(m));
		nextSecond();
		// c1 to c11 share one second, so their order among themselves is not checked; only c12, a
		// second later, is known to be first.
		for (int i = 1; i <= 11; i++) add(m, "c" + i);
		nextSecond();
		add(m, "c12");
		List<String> l = codes(m);
		assertEquals(10, l.size());
		assertEquals("c12", l.get(0));
		// With c1 to c12 pushing the total past the cap, the oldest entries a and b are the ones
		// dropped.
		assertFalse(l.contains("a") || l.contains("b"));
		assertTrue(app.getDatabasePath("u1").exists());

		m = forUser("u2");
		assertEquals(List.of(), codes(m));
		assertTrue(app.getDatabasePath("u2").exists());
		add(m, "x");
		assertEquals(List.of("x"), codes(m));
		m = forUser("u1");
		// deleteAll clears only the current user's database; u2 still holds "x".
		m.deleteAll();
		assertEquals(List.of(), codes(m));
		assertEquals(List.of("x"), codes(forUser("u2")));
	}

	/**
	 * Creates a database file with a given user_version, so DBManager treats it as an older schema
	 * to upgrade.
	 */
	private SQLiteDatabase oldDb(String name, int version) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name), null);
		db.setVersion(version);
		return db;
	}

	private String one(SQLiteDatabase db, String sql) {
		Cursor c = db.rawQuery(sql, null);
		// Assumes the query returns at least one row and reads its first column as text.
		c.moveToFirst();
		String v = c.getString(0);
		c.close();
		return v;
	}

	@Test
	public void upgrades() {
		SQLiteDatabase db = oldDb("v6", 6);
		db.execSQL("CREATE TABLE im_msg_his (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_bodytype, content, msg_from, msg_to, msg_time, msg_type, msg_show)");
		db.execSQL("CREATE TABLE im_notice (_id INTEGER PRIMARY KEY AUTOINCREMENT, type, title, content, notice_bodytype, notice_from, notice_to, notice_time, status)");
		db.execSQL("insert into im_msg_his values (5,'t','hi','a','b','1',1,1)");
		db.execSQL("insert into im_notice values (7,1,'ti','c','t','a','b','2',0)");
		db.close();
		db = DBManager.getInstance(app, "v6").openDatabase();
		assertEquals(7, db.getVersion());
		// The result "5|hi|" shows msg_gfrom is an empty string: a NULL would make the whole
		// SQLite concatenation NULL.
		assertEquals("5|hi|", one(db, "select _id||'|'||content||'|'||msg_gfrom from im_msg_his"));
		assertEquals("7|ti|", one(db, "select _id||'|'||title||'|'||notice_gfrom from im_notice"));
		// The upgrade copies rows through temp_ tables and drops them afterwards.
		assertEquals("0", one(db, "select count(*) from sqlite_master where name like 'temp_%'"));
		db.close();

		db = oldDb("v4", 4);
		db.execSQL("CREATE TABLE im_msg_his (_id INTEGER PRIMARY KEY, content)");
		db.execSQL("insert into im_msg_his values (1,'old')");
		db.close();
		db = DBManager.getInstance(app, "v4").openDatabase();
		// From version 4 the table is rebuilt without its old row, and all four tables exist with
		// the new columns.
		assertEquals("0", one(db, "select count(*) from im_msg_his"));
		assertEquals("4", one(db, "select count(*) from sqlite_master where name in ('im_msg_his','im_notice','browse_searchhistorys','user')"));
		assertEquals("1", one(db, "select count(*) from pragma_table_info('im_msg_his') where name='msg_gfrom'"));
		assertEquals("1", one(db, "select count(*) from pragma_table_info('im_notice') where name='notice_gfrom'"));
		db.close();

		// a failing step (no im_notice to rename) leaves version 6 and the old table, to try again
		db = oldDb("v6b", 6);
		db.execSQL("CREATE TABLE im_msg_his (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_bodytype, content, msg_from, msg_to, msg_time, msg_type, msg_show)");
		db.close();
		assertThrows(SQLiteException.class, () -> DBManager.getInstance(app, "v6b").openDatabase());
		// The state is read through a plain connection, so it shows what is on disk after the
		// failed upgrade.
		db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("v6b"), null);
		assertEquals(6, db.getVersion());
		assertEquals("0", one(db, "select count(*) from pragma_table_info('im_msg_his') where name='msg_gfrom'"));
		assertEquals("0", one(db, "select count(*) from sqlite_master where name like 'temp_%'"));
		db.close();
	}

	@Test
	public void tableLookups() {
		SQLiteDatabase db = oldDb("t", 1);
		// 表已存在 / 不存在时语句不执行（否则这两句会抛异常）
		AIDbUtil.deleteTableIfExist(db, "drop table t1", "t1");
		AIDbUtil.createTableIfNotExist(db, "CREATE TABLE t1 (a)", "t1");
		// The second create is skipped because t1 exists, so the table keeps column a.
		AIDbUtil.createTableIfNotExist(db, "CREATE TABLE t1 (b)", "t1");
		assertEquals("1", one(db, "select count(*) from pragma_table_info('t1') where name='a'"));
		AIDbUtil.deleteTableIfExist(db, "drop table t1", "t1");
		assertEquals("0", one(db, "select count(*) from sqlite_master where name='t1'"));
		db.close();
	}
}
