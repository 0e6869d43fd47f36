/*
 * Lets the user pick a province or city as the current location and publishes the choice through
 * static fields on Global. Area data is parsed from a bundled JSON asset, flattened so that four
 * municipalities stay whole while every other province is replaced by its cities, tagged with
 * pinyin first letters and sorted for the indexed list, which a side bar and a search box can jump
 * through or filter. Picking an entry with sub-cities opens a dialog grid of those cities. Each
 * pick also bumps a per-entry counter, and the top four picks are saved to a private file and
 * shown in a header grid.
 */
package com.cyritro.activity.city;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyritro.activity.BaseActivity;
import com.cyritro.mobi.R;
import com.cyritro.model.Global;
import com.cyritro.ui.clearedittext.ClearEditText;
import com.cyritro.ui.sortlistview.CharacterParser;
import com.cyritro.ui.sortlistview.ProvinceCityVo;
import com.cyritro.ui.sortlistview.ProvinceCityVoPinyinComparator;
import com.cyritro.ui.sortlistview.SideBar;
import com.cyritro.util.CommonUtil;
import com.cyritro.util.L;
import com.cyritro.util.PCStringUtils;
import com.cyritro.util.PCViewUtil;
import com.cyritro.util.http.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

public class PHLocationCityListActivity extends BaseActivity{
	private ProgressDialog proDia;
	/**
	 * Dialog ids passed to showDialog and handled in onCreateDialog.
	 */
	final static int SHOW_CONFIG_VIEW = 1;
	final static int SHOW_SEARCHING = 2;

	private List<ProvinceCityVo> pcList;
	private ListView sortListView;
	private GridView cityGrid;
	private ImageButton cityGrid_exit;
	private GridView headGridView;
	private CityGridViewAdapter cgvAdapter;
	private CityGridViewAdapter headAdapter;
	private ClearEditText mClearEditText;
	private SideBar sideBar;
	private TextView dialog;
	private ProvinceCitySortAdapter provinceCitySortAdapter;
	private View cityGridView;
	private LayoutInflater mInflater;
	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;
	private ProvinceCityVoPinyinComparator provinceCityVoPinyinComparator;
	/**
	 * This handler is created while the activity is constructed on the main thread, so runnables
	 * that the loader thread posts to it run on the UI thread. The callback returns false, but the
	 * class only uses post, never messages.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			return false;
		}
	});
	private ImageButton d_h_1i2button_layout_img;
	private MyBroadcastReciver myReciver;
	//可以根据城市的热度来显示到快捷按钮中
	private Map<ProvinceCityVo, Integer> hotCityMap;
	private String fromActivity;
	private LinearLayout phlocation_go2map_ly;
	private TextView phlocation_maplocationinfo;
	private TextView phlocation_maplocationinfo_add;
	Boolean isGc;
	private CommonUtil commonUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h_a_locationcitylist);
		// Order matters: initView needs the inflater and context set here, and initListener uses
		// views that initView looks up.
		setContextAndTAG();
		initView();
		initListener();
	}
	
	@Override
	public void setContextAndTAG() {
		context = this;
		TAG = getClass().getSimpleName();
		
		mInflater = LayoutInflater.from(this);
		commonUtil =  new CommonUtil(context);
	}

	/**
	 * 状态变量的初始化工作
	 */
	@Override
	public void initView() {
		
		goIntent = getIntent();

		if (goIntent != null) {
			fromActivity = goIntent.getStringExtra("fromActivity");
		}

		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// Before the list is loaded there is nothing to jump to.
				if (provinceCitySortAdapter == null) {
					return;
				}
				// getPositionForSection returns -1 when no entry carries that letter, and then the
				// list is left where it is.
				int position = provinceCitySortAdapter.getPositionForSection(s
						.charAt(0));
				if(position != -1){
					sortListView.setSelection(position);
				}
				
			}
		});
		sortListView = (ListView) findViewById(R.id.country_lvcountry);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (provinceCitySortAdapter != null) {
					ProvinceCityVo pcVo = provinceCitySortAdapter
							.getItem(position);
					List<ProvinceCityVo> pVo = pcVo.getCitys();
					// Counting the pick may replace hotCityList with a new list object, so the
					// header adapter is handed the field again rather than keeping its old
					// reference.
					HsMap(pcVo);
					headAdapter.setpCitys(hotCityList);
					headAdapter.notifyDataSetChanged();
					Global.current_province = pcVo.getName();
					Global.default_province = pcVo.getName();
					L.i(TAG,Global.default_province+Global.default_city+"zzzzzzzzzzzzzz");
	                if(pVo != null ){
	                	cgvAdapter.setpCitys(pVo);
	    				cgvAdapter.notifyDataSetChanged();
	    				L.d(TAG,Global.default_province+Global.default_city+"zzzdddddzzzz");
	    				showDialog(SHOW_CONFIG_VIEW);	
	                }else{
	                	//当前选择的城市为空时，需要根据用户当前的选择显示区域
	                	Global.default_city = "";
	    				Global.current_postion = Global.default_province+Global.default_city;
	    				phlocation_maplocationinfo.setText(Global.current_province);	    				
	    				L.e(TAG, Global.current_postion);
	                }
				}
			}
		});

		mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
		headGridView = (GridView) findViewById(R.id.city_gridview_head);
		headGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (hotCityList != null) {
					ProvinceCityVo pcVo = hotCityList.get(position);
					List<ProvinceCityVo> pVo = pcVo.getCitys();
					HsMap(pcVo);
					headAdapter.setpCitys(hotCityList);
					headAdapter.notifyDataSetChanged();
					Global.current_province = pcVo.getName();
					Global.default_province = pcVo.getName();
					L.i(TAG,
							Global.default_province + Global.default_city + "");
					if (pVo != null) {
						cgvAdapter.setpCitys(pVo);
						cgvAdapter.notifyDataSetChanged();
						L.d(TAG, Global.default_province + Global.default_city
								+ "");
						showDialog(SHOW_CONFIG_VIEW);
					}else{
	                	//当前选择的城市为空时，需要根据用户当前的选择显示区域
	                	Global.default_city = "";
	    				Global.current_postion = Global.default_province+Global.default_city;
	    				phlocation_maplocationinfo.setText(Global.current_province);	    				
	    				L.e(TAG, Global.current_postion);
	                }
				}
			}
		});

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.cyritro.broadcast.city");
		myReciver = new MyBroadcastReciver();
		registerReceiver(myReciver, intentFilter);

		phlocation_maplocationinfo = (TextView)this.findViewById(R.id.phlocation_maplocationinfo);
		phlocation_maplocationinfo_add = (TextView)this.findViewById(R.id.phlocation_maplocationinfo_add);
		phlocation_maplocationinfo_add.setOnClickListener(onClickListener);
		
		phlocation_go2map_ly = (LinearLayout) findViewById(R.id.phlocation_go2map_ly);
		d_h_1i2button_layout_img = (ImageButton) findViewById(R.id.d_h_1i2button_layout_img);
		
		goIntent = getIntent();

		//热点城市列表
		hotCityList = new ArrayList<ProvinceCityVo>();
		// Inflated once and reused as the content of the SHOW_CONFIG_VIEW dialog.
		cityGridView = mInflater.inflate(R.layout.city_gridview, null);

		cityGrid = (GridView) cityGridView.findViewById(R.id.city_gridview);
		cityGrid_exit = (ImageButton) cityGridView.findViewById(R.id.city_exit);

		cgvAdapter = new CityGridViewAdapter(this);
		headAdapter = new CityGridViewAdapter(this);
		// The fetch runs only while the global text is still null. Either way the list is built by
		// filledSortListView, which is posted back to the UI thread when the fetch finishes and
		// also closes the loading dialog.
		if (Global.allAreaCodeText == null) {
			showDialog(SHOW_SEARCHING);
			Thread thread = new Thread() {
				@Override
				public void run() {
					try {
						Global.allAreaCodeText = JsonUtil.getAreaList();
					} catch (Exception e) {
						e.printStackTrace();
					}
					handler.post(new Runnable() {

						@Override
						public void run() {
							filledSortListView();
							if (proDia != null) {
								if (proDia.isShowing()) {
									proDia.dismiss();
								}
							}
						}
					});
				}
			};
			thread.start();
		} else {
			filledSortListView();
		}

		cityGrid_exit.setOnClickListener(onClickListener);
		cityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				ProvinceCityVo pcVo = cgvAdapter.getpCitys().get(position);
				Global.current_city = pcVo.getName();
				Global.default_city = pcVo.getName();
				
				// The position is built by plain concatenation: province "X" and city "Y" give
				// "XY".
				Global.current_postion = Global.default_province+Global.default_city;
				
				phlocation_maplocationinfo.setText(Global.current_postion);
				// Closes the city grid dialog once a city is chosen.
				PCViewUtil.cancelProgressDialog(proDia);
			}
		});

		/**
		 * 根据输入框输入值的改变来过滤搜索
		 */
		mClearEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			/**
			 * 当搜索框中的内容变化的时候，想当前数据进行匹配；
			 */
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				filterData(s.toString());
			}
		});
	}

	@Override
	public void initListener() {
		phlocation_go2map_ly.setOnClickListener(onClickListener);
		d_h_1i2button_layout_img.setOnClickListener(onClickListener);

		cityGrid.setAdapter(cgvAdapter);
	}

	@Override
	public void onKeyCode_Back() {
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// The case labels are resource ids. The same listener serves the address label, the
			// dialog's exit button and the confirm button.
			case R.id.phlocation_maplocationinfo_add:
				mLocat();
				break;
			case R.id.city_exit:
				PCViewUtil.cancelProgressDialog(proDia);
				break;
			case R.id.d_h_1i2button_layout_img:
				// Tells any receiver of the city action, including this activity's own receiver,
				// that the choice is done, then leaves the screen.
				Intent intent2 = new Intent();
				intent2.setAction("com.cyritro.broadcast.city");
				intent2.putExtra("action", "done");
				PHLocationCityListActivity.this.context.sendBroadcast(intent2);
				onBackPressed();
				break;
			default:
				break;
			}
		}
	};
	
	public void mLocat() {
	}
	
   /**
    * 为ListView填充数据
    */
	private List<ProvinceCityVo> filledCityData(List<ProvinceCityVo> _pcList) {
		// Returns a new list holding the same objects. Each input entry is changed in place by
		// getting its sort letter.
		List<ProvinceCityVo> pcList = new ArrayList<ProvinceCityVo>();
		// 遍历省城
		hotCodeSet = new TreeSet<String>();
		for (int i = 0; i < _pcList.size(); i++) {
			ProvinceCityVo provinceCityVo = _pcList.get(i);
			// 汉字转换成拼音
			String pinyin = characterParser.getSelling(_pcList.get(i).getName());
			// Only the first pinyin character is used. A name whose pinyin starts with "b" gets
			// the letter "B", and anything that is not A to Z is grouped under "#".
			String sortString = pinyin.substring(0, 1).toUpperCase(Locale.US);
			hotCodeSet.add(sortString);
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				provinceCityVo.setSortLetters(sortString.toUpperCase(Locale.US));
			} else {
				provinceCityVo.setSortLetters("#");
			}
			pcList.add(provinceCityVo);
		}
		return pcList;
	}

   /**
    * 根据文本框msg EditText过滤结果信息
    */
	private void filterData(String filterStr) {
		// Before the list is loaded there is nothing to filter.
		if (provinceCitySortAdapter == null) {
			return;
		}
		List<ProvinceCityVo> filterDateList = new ArrayList<ProvinceCityVo>();

		// An empty query shows the full list. Otherwise a name matches if it contains the query,
		// or if its pinyin starts with the query as typed or lowercased, so "bj" and "BJ" both
		// match a pinyin beginning "bj".
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = pcList;
		} else {
			filterDateList.clear();
			for (ProvinceCityVo sortModel : pcList) {
				String name = sortModel.getName();
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(
								filterStr.toString())
						|| characterParser
								.getSelling(name)
								.startsWith(
										filterStr.toString().toLowerCase(
												Locale.US))) {
					filterDateList.add(sortModel);
				}
			}
		}
		// The filtered list keeps pcList's order. pcList was already sorted in filledSortListView,
		// and this sort also orders the list shown when the query is empty.
		Collections.sort(pcList, provinceCityVoPinyinComparator);
		provinceCitySortAdapter.updateListView(filterDateList);
	}

	/**
	 * The position code 1 always shows a fixed place. Otherwise the first non-empty value wins, in
	 * this order: current_postion (unless it is the literal "nullnullnull"), current_city,
	 * current_postion_show, current_province. The chosen text is shown in 【】 brackets. With none
	 * of them set, the same fixed place is shown.
	 */
	private void setCityText() {
		// This placeholder is shown in brackets when current_postion is the literal
		// "nullnullnull", because that branch is taken without assigning anything and the later
		// fallbacks are then skipped.
		String current = "定位中···";
		if (Global.postion_code == 1) {
			phlocation_maplocationinfo.setText("广东深圳");
		} else {
			if (!PCStringUtils.isNullOrEmpty2(Global.current_postion)) {
				if (!("nullnullnull".equalsIgnoreCase(Global.current_postion))) {
					current = Global.current_postion;
				}
				
			} else if (!PCStringUtils.isNullOrEmpty2(Global.current_city)) {
				current = Global.current_city;
			} else if (!PCStringUtils
					.isNullOrEmpty2(Global.current_postion_show)) {
				current = Global.current_postion_show;
			} else if (!PCStringUtils.isNullOrEmpty2(Global.current_province)) {
				current = Global.current_province;
			}else{
				phlocation_maplocationinfo.setText("广东深圳");
				return;
			}
			phlocation_maplocationinfo.setText("【" + current + "】");
		}
	}

	@Override
	public void onResume() {
		// Refreshes the label on each return to the foreground, so it picks up Global location
		// values changed while the screen was paused.
		super.onResume();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.cyritro.broadcast.city");
		setCityText();
	}

	@Override
	public void onDestroy() {

		// The receiver is registered in initView, so it is unregistered here, once, when the
		// activity ends.
		if (myReciver != null) {
			unregisterReceiver(myReciver);
		}
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		// Activity caches managed dialogs by id, so each case runs once per id. proDia keeps
		// whichever dialog was built last.
		switch (id) {
		case SHOW_CONFIG_VIEW:
			proDia = new ProgressDialog(this);
			proDia.setIndeterminate(true);
			proDia.setCanceledOnTouchOutside(false);
			proDia.setCancelable(true);
			proDia.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if (event.getAction() == KeyEvent.ACTION_DOWN
							&& keyCode == KeyEvent.KEYCODE_BACK) {
						// Returning false below lets the default back handling run as well, and
						// the dialog is cancelable.
						if (proDia.isShowing()) {
							PCViewUtil.cancelProgressDialog(proDia);
						}
						return false;
					}
					return false;
				}
			});
			dialog = proDia;
			// show() runs first so that the content set next replaces the layout ProgressDialog
			// installs when it is created.
			proDia.show();
			proDia.setContentView(cityGridView);
			break;
		case SHOW_SEARCHING:
			proDia = new ProgressDialog(this);
			proDia.setIndeterminate(true);
			proDia.setCanceledOnTouchOutside(false);
			proDia.setCancelable(true);
			dialog = proDia;
			proDia.show();
			// The searching layout swaps the standard progress view for a custom spinner and
			// loading text.
			proDia.setContentView(R.layout.searching);
			TextView text = (TextView) proDia.findViewById(R.id.text);
			text.setText(getResources().getString(R.string.loading_text));
			ProgressBar progressBar = (ProgressBar) proDia
					.findViewById(R.id.circleProgressBar);
			progressBar.refreshDrawableState();
			break;
		}
		return dialog;
	}
	
	private TreeSet<String> hotCodeSet;

	/**
	 * The count goes up only if a stored key equals this entry under ProvinceCityVo's equals and
	 * hashCode. Otherwise the pick starts a new key at 1.
	 */
	private void HsMap(ProvinceCityVo cityVo) {
		if (hotCityMap.containsKey(cityVo)) {
			hotCityMap.put(cityVo, hotCityMap.get(cityVo) + 1);
		} else {
			hotCityMap.put(cityVo, 1);
		}
		hotCityMap();
	}

	private List<ProvinceCityVo> hotCityList;

	private void hotCityMap() {
		List<ProvinceCityVo> list = new ArrayList<ProvinceCityVo>();
		list.addAll(hotCityMap.keySet());

		// A bubble sort, descending by count. With counts A=3, B=5 and C=1 the list becomes B, A,
		// C.
		for (int i = 1; i < list.size(); i++) {
			for (int j = 0; j < list.size() - i; j++) {
				if (hotCityMap.get(list.get(j)) < hotCityMap.get(list
						.get(j + 1))) {
					ProvinceCityVo tmp = list.get(j);
					list.set(j, list.get(j + 1));
					list.set(j + 1, tmp);
					L.d(tmp.getName());
				}
			}
		}
		hotCityList.clear();
		Map<ProvinceCityVo, Integer> CityMap = new HashMap<ProvinceCityVo, Integer>();

		// With more than four keys, only the top four and their counts are kept, and only those
		// are written, so the next read() loses the lower counts. With four or fewer keys, the
		// field simply points at the sorted list.
		if (list.size() > 4) {
			for (int i = 0; i < 4; i++) {
				hotCityList.add(i, list.get(i));
				CityMap.put(list.get(i), hotCityMap.get(list.get(i)));
			}
		} else {
			hotCityList = list;
			CityMap = hotCityMap;
		}

		// This persists on every pick, overwriting city.ser.
		write(CityMap);
	}

	/**
	 * 根据文本的areaCode来过滤信息 为R.id.country_lvcountry ListView 填充数据
	 */
	public List<ProvinceCityVo> getAreaList(String data) {
		// Empty input closes the screen and returns null.
		if (data == null || "".equals(data)) {
			finish();
			return null;
		}
		/**
		 * 如果本地不存在最后更新后的，则缓存当前数据，尽快缓存
		 * */
		String currentInfo = commonUtil.getValue(Global.DISTRICTSJSONDATA);
		// The raw text is cached under the districts key only when nothing is stored yet, so an
		// existing cached copy is never replaced here.
		if(PCStringUtils.isNullOrEmpty(currentInfo)){
			commonUtil.saveValueByKey(Global.DISTRICTSJSONDATA, data);
		}
		
		String[] item = data.replace("\r", "").split("\n");
		
		String firstCode = null;
		int hot_title_postion = -1;
		int more_title_postion = -1;
		
		List<ProvinceCityVo> allAreas = new ArrayList<ProvinceCityVo>();
		ProvinceCityVo provinceVo = null;
		for (int i = 0; i < item.length; i++) {
			String[] texts = item[i].split(":");
			// Lines are expected as "code:name". A line with no colon, or with more than one, is
			// skipped.
			if(texts.length != 2){
				//跳过不符合要求的内容
				continue;
			}
			// Codes starting with "H" go to the hot list and never enter allAreas.
			if (texts[0].startsWith("H")) {// 筛选出热点城市标题
				ProvinceCityVo city = new ProvinceCityVo();
				city.setAreaCode(texts[0]);
				city.setName(texts[1]);
				hotCityList.add(city);
				//继续遍历其他对象
				continue;
			}
			
			// A code that does not start with the current top-level code opens a new top-level
			// entry, and one that does becomes its child. For "11:A", "1101:B", "12:C", B is filed
			// under A and C starts a new entry. A child line seen before any top-level entry
			// cannot occur, since the first usable line always opens one.
			if (firstCode == null || ("".equals(firstCode)) || !texts[0].startsWith(firstCode)) {// 表示当前为一级标题
				firstCode = texts[0];
				provinceVo = new ProvinceCityVo();
				provinceVo.setAreaCode(texts[0]);
				provinceVo.setName(texts[1]);
				allAreas.add(provinceVo);
			}else{
				// 二级标题，归入当前一级标题
				ProvinceCityVo city = new ProvinceCityVo();
				city.setAreaCode(texts[0]);
				city.setName(texts[1]);
				provinceVo.addItem(city);
			}
		}
		if(allAreas != null && allAreas.size() > 0){
			for (int i = 0; i < allAreas.size(); i++) {
				ProvinceCityVo vo = allAreas.get(i);
				String areaCode = allAreas.get(i).getAreaCode();

				if (areaCode != null) {
					if (areaCode.startsWith("H")) {
						if (hot_title_postion < 0)
							hot_title_postion = i;
					} else {
						if (more_title_postion < 0 && i != 1)
							more_title_postion = i;
					}
				}
			}
		}
		return allAreas;
	}

	private void filledSortListView() {
		
		
		/**
		 * ==================
		 * 获取城市列表信息
		 * ~~~~~~~~~~~~~~~~~~~~~
		 */
		// 从本地地址文件加载
		readAreaIdText();
		// read() returns null on first run or when the file cannot be read, so an empty map is
		// used instead.
		hotCityMap = read();
		if (hotCityMap == null) {
			hotCityMap = new HashMap<ProvinceCityVo, Integer>();
		}
		//根据缓存信息展示热点城市
		hotCityMap();
		// This depends on readAreaIdText having set pcList.
		pcList = filledCityData(pcList);
		// 根据a-z进行排序源数据
		provinceCityVoPinyinComparator = new ProvinceCityVoPinyinComparator();
		Collections.sort(pcList, provinceCityVoPinyinComparator);
		provinceCitySortAdapter = new ProvinceCitySortAdapter(context, pcList);
		sortListView.setAdapter(provinceCitySortAdapter);
		headGridView.setAdapter(headAdapter);
		headAdapter.setpCitys(hotCityList);
		headAdapter.notifyDataSetChanged();
	}

	private void readAreaIdText() {
		//读取文件
		AssetManager am = getAssets();
		try {
			InputStream is = am.open("textFile/areaJson.txt");
			String string = readTextFile(is);
			System.err.println("string="+string);
			try {
				// The full parse is assigned before expansion. If the expansion below throws,
				// pcList keeps the unexpanded province list.
				pcList =  PCStringUtils.getDistrictsByJsonApi2(string);
				List<ProvinceCityVo> tempList = new ArrayList<ProvinceCityVo>();
				//省级行政信息,北京,重庆,上海,天津保留,其余展开为城市
				for (int i = 0; i < pcList.size(); i++) {
					ProvinceCityVo pcVo = pcList.get(i);
					String cityName = pcVo.getName();
					List<ProvinceCityVo> tempList2 = pcVo.getCitys();
					// Names are compared exactly, case aside, so only these four spellings keep a
					// province entry whole.
					if("北京市".equalsIgnoreCase(cityName)){
						tempList.add(pcVo);
					}else if("重庆市".equalsIgnoreCase(cityName)){
						tempList.add(pcVo);
					}else if("上海市".equalsIgnoreCase(cityName)){
						tempList.add(pcVo);
					}else if("天津市".equalsIgnoreCase(cityName)){
						tempList.add(pcVo);
					}else{
						// Each other province is replaced by its own cities, in their parsed
						// order.
						for (int j = 0; j < tempList2.size(); j++) {
							tempList.add(tempList2.get(j));
						}
					}
				}
				pcList = tempList;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private String readTextFile(InputStream inputStream) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte buf[] = new byte[1024];
		int len;
		try {
			// Reads in 1 KB chunks. On an IOException, whatever was read so far is returned. The
			// bytes are decoded with the platform default charset.
			while ((len = inputStream.read(buf)) != -1) {
				outputStream.write(buf, 0, len);
			}
			outputStream.close();
			inputStream.close();
		} catch (IOException e) {

		}
		return outputStream.toString();
	}

	/**
	 * 统计城市
	 * 
	 * @param date
	 */
	private void write(Map<ProvinceCityVo, Integer> date) {
		FileOutputStream fos;
		try {
			// MODE_PRIVATE writes to the app's own storage and replaces any earlier file.
			fos = context.openFileOutput("city.ser", Context.MODE_PRIVATE);
			// Every key and value must be Serializable. Otherwise writeObject throws, and the
			// IOException handler below absorbs it, leaving the file unwritten.
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(date);
			oos.flush();
			oos.close();

		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	private Map<ProvinceCityVo, Integer> read() {
		Map<ProvinceCityVo, Integer> value = null;
		try {
			FileInputStream fileInput = context.openFileInput("city.ser");
			ObjectInputStream objectInput = new ObjectInputStream(fileInput);
			// The cast is unchecked. A file holding another type fails only when its entries are
			// used, not here.
			value = (Map<ProvinceCityVo, Integer>) objectInput.readObject();
			objectInput.close();

		} catch (OptionalDataException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return value;
	}

	class MyBroadcastReciver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Appending "" turns a missing extra into the text "null", so the equals call below
			// cannot fail on null.
			String Geo = intent.getStringExtra("Geo") + "";
			if (action.equals("com.cyritro.broadcast.city")) {
				// Each city broadcast refreshes the location label, including the one this
				// activity sends itself.
				setCityText();
				if (!PCStringUtils.isNullOrEmpty2(fromActivity)) {
					if (fromActivity
							.equalsIgnoreCase("PccHtmlMainActivity")) {
						if (Geo.equals("done")) {
							L.d(Geo);
						} 
					}
				}
			}
		}
	}

}
