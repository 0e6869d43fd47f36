/*
 * Stores search terms in the browse_searchhistorys table of a per-user database, whose name is the
 * uid saved in preferences. A single instance is reused until stop() clears it, so the next
 * getInstance picks the database again. A term is saved by deleting any row with the same code and
 * inserting a new one. This keeps each term once and gives it a fresh CreatedTime, so it comes
 * first in the newest-ten query.
 */
package com.selrilor.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cyritro.activity.search.SearchHistoryVO;
import com.cyritro.util.L;
import com.cyritro.util.PreferenceUtils;
import com.selrilor.db.model.DBManager;
import com.selrilor.db.model.SQLiteTemplate;

import java.util.List;

public class SearchHistoryBizManager {
	/**
	 * Created on the first getInstance call. Contexts passed on later calls are ignored until
	 * stop().
	 */
	private static SearchHistoryBizManager searchManager = null;
	// 日志标记
	private static final String TAG = SearchHistoryBizManager.class
			.getSimpleName();
	// 数据库操作管理器
	private static DBManager manager = null;

	// 该类为单例模式
	private SearchHistoryBizManager(Context context) {
		String databaseName = PreferenceUtils.getPrefString(context,
				"longintaskusertoken_uid", "");
		// Static and replaced on each construction, so after stop() and getInstance it points at
		// the current user's database.
		manager = DBManager.getInstance(context, databaseName);
	}

	/**
	 * 获取数据管理类
	 * 
	 * @param context
	 *            上下文
	 * @return
	 */
	public static SearchHistoryBizManager getInstance(Context context) {
		if (searchManager == null) {
			searchManager = new SearchHistoryBizManager(context);
		}
		return searchManager;
	}

	/**
	 * 停止时将变量设空
	 */
	public static void stop() {
		searchManager = null;
	}

	//插入一条搜索记录(先删除相同的记录)
	public void insertOrUpdateCollectGood( SearchHistoryVO searchHistoryVO) {
				SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
				/*先删除这个*/
				int deleteNumder = st.deleteByCondition("browse_searchhistorys", "code=?",new String[] {""+searchHistoryVO.getCode()});
				L.d(TAG,"删除影响行数"+deleteNumder);
				ContentValues contentValues=new ContentValues();
				contentValues.put("code", searchHistoryVO.getCode());
				// CreatedTime is filled by the column default with the local time of the insert.
				long insertNumder = st.insert("browse_searchhistorys", contentValues);
				L.d(TAG,"插入影响行数"+insertNumder);	
				
	}
	//查询最近10条搜索记录
	public List<SearchHistoryVO> getAllBrowseSearchHistoryVOs() {
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
		List<SearchHistoryVO> list = st
				.queryForList(
						new SQLiteTemplate.RowMapper<SearchHistoryVO>() {
							@Override
							public SearchHistoryVO mapRow(
									Cursor cursor, int index) {
								SearchHistoryVO msg = new SearchHistoryVO();
								msg.setCode(cursor.getString(cursor
										.getColumnIndex("code")));							
								L.d("SearchHistoryVO",cursor.getColumnNames().toString());
								return msg;
							}
						},  
						"select code from browse_searchhistorys order by CreatedTime desc  limit 10",
						null);
		return list;
	}

	
	/** 
	 * 功能说明 ：删除数据库里所有历史搜索
	 */
	public void deleteAll(){
	    // Removes every search history row and keeps the table.
	    String sql1="Delete  From browse_searchhistorys; ";
	    SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
	    st.execSQL(sql1);
	}

}
