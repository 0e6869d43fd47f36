/*
 * Drives the city picker screen through Robolectric views: the sorted city list, the letter side
 * bar, the pinyin filter with its clear icon, the hot-city grid persisted across reopening, the
 * district dialog, the done button, and parsing of the area text. Most tests preset
 * Global.allAreaCodeText. The three first-load tests clear it and point HTTP at a local port to
 * see what the screen does with a working, a silent or an absent server. Helpers read item names
 * from any AdapterView whose items are ProvinceCityVo, and tap items by name.
 */
package com.cyritro.activity.city;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyritro.mobi.R;
import com.cyritro.model.Global;
import com.cyritro.ui.clearedittext.ClearEditText;
import com.cyritro.ui.sortlistview.ProvinceCityVo;
import com.cyritro.ui.sortlistview.SideBar;
import com.cyritro.util.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class PHLocationCityListActivityTest {

	private ActivityController<PHLocationCityListActivity> controller;
	private PHLocationCityListActivity activity;

	@Before
	public void setUp() {
		// Most tests run with this field preset; the first-load tests set it back to null so the
		// screen fetches the districts itself.
		Global.allAreaCodeText = "fetched";
	}

	@After
	public void tearDown() {
		Global.allAreaCodeText = null;
		// Globals are static and outlive a test, so picks and area text are cleared here to keep
		// one test's state out of the next. The proxy properties are cleared for the same reason.
		Global.current_province = Global.current_city = Global.current_postion = null;
		Global.default_province = Global.default_city = null;
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private void open() {
		controller = Robolectric.buildActivity(PHLocationCityListActivity.class).setup();
		activity = controller.get();
		// Runs work the activity posted during setup, so lists and grids are filled before
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ListView list() {
		return (ListView) activity.findViewById(R.id.country_lvcountry);
	}

	private ProvinceCitySortAdapter adapter() {
		return (ProvinceCitySortAdapter) list().getAdapter();
	}

	private List<String> names(AdapterView<?> v) {
		List<String> n = new ArrayList<String>();
		for (int i = 0; i < v.getAdapter().getCount(); i++) {
			n.add(((ProvinceCityVo) v.getAdapter().getItem(i)).getName());
		}
		return n;
	}

	private void tap(AdapterView<?> v, String name) {
		int p = names(v).indexOf(name);
		assertTrue(name, p >= 0);
		// A fresh item view is built for the click. The position is passed as both position and
		// id.
		v.performItemClick(v.getAdapter().getView(p, null, v), p, p);
	}

	private String location() {
		return ((TextView) activity.findViewById(R.id.phlocation_maplocationinfo)).getText().toString();
	}

	private void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	@Test
	public void startedScreenListsSortedCitiesAndPicksADistrict() {
		open();
		List<String> n = names(list());
		// The list is expected to hold exactly 337 cities and no provinces or districts.
		assertEquals(4 + 333, n.size());
		assertTrue(n.containsAll(Arrays.asList("北京市", "天津市", "上海市", "重庆市", "广州市", "拉萨市")));
		assertFalse(n.contains("广东省") || n.contains("东城区"));
		assertEquals("Z", adapter().getItem(n.indexOf("郑州市")).getSortLetters());
		for (int i = 0; i < n.size(); i++) {
			String letter = adapter().getItem(i).getSortLetters();
			// An item begins a letter group when it is first or its letter differs from the
			// previous one. Only those items must show the catalog header, and it carries the
			// letter.
			boolean first = i == 0 || !letter.equals(adapter().getItem(i - 1).getSortLetters());
			// The letters must never decrease down the list.
			assertTrue(i == 0 || letter.compareTo(adapter().getItem(i - 1).getSortLetters()) >= 0);
			TextView catalog = (TextView) adapter().getView(i, null, list()).findViewById(R.id.catalog);
			assertEquals(first, catalog.getVisibility() == View.VISIBLE);
			if (first) assertEquals(letter, catalog.getText().toString());
		}

		tap(list(), "北京市");
		Dialog grid = ShadowDialog.getLatestDialog();
		assertTrue(grid.isShowing());
		GridView districts = (GridView) grid.findViewById(R.id.city_gridview);
		// Tapping Beijing is expected to open a dialog grid of its 16 districts; picking one
		// writes city plus district and closes the dialog.
		assertEquals(16, districts.getAdapter().getCount());
		tap(districts, "海淀区");
		assertEquals("北京市海淀区", location());
		assertFalse(grid.isShowing());

		tap(list(), "广州市");
		assertEquals("广州市", location());
	}

	@Test
	public void sideBarJumpsToFirstEntryOfTheLetter() {
		open();
		SideBar bar = (SideBar) activity.findViewById(R.id.sidrbar);
		TextView shown = (TextView) activity.findViewById(R.id.dialog);
		// The side bar is taken as 27 equal slots. A touch at 6.5 steps lands mid-slot 6, which
		// the test expects to be G; 8.5 steps lands in slot 8, I.
		float step = bar.getHeight() / 27f;
		assertTrue(step > 0);
		int g = adapter().getPositionForSection('G');
		assertEquals("G", adapter().getItem(g).getSortLetters());
		// g must be the first G entry: the item before it has another letter.
		assertNotEquals("G", adapter().getItem(g - 1).getSortLetters());

		touch(bar, MotionEvent.ACTION_DOWN, 5, step * 6.5f);
		assertEquals(View.VISIBLE, shown.getVisibility());
		assertEquals("G", shown.getText().toString());
		// The jump is checked only after idling, which lets any posted scroll run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(g, list().getFirstVisiblePosition());
		// no name starts with I: the list stays
		assertEquals(-1, adapter().getPositionForSection('I'));
		touch(bar, MotionEvent.ACTION_MOVE, 5, step * 8.5f);
		assertEquals("I", shown.getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(g, list().getFirstVisiblePosition());
		touch(bar, MotionEvent.ACTION_UP, 5, step * 8.5f);
		// Lifting the finger hides the letter overlay as INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, shown.getVisibility());
	}

	@Test
	public void filterNarrowsByPinyinOrNameAndClearIconRestores() {
		open();
		ClearEditText filter = (ClearEditText) activity.findViewById(R.id.filter_edit);
		HashSet<String> guang = new HashSet<String>(Arrays.asList("广州市", "广元市", "广安市"));
		// Lowercase pinyin, a Chinese character and capitalised pinyin must all yield the same
		// three cities.
		for (String typed : new String[] { "guang", "广", "Guang" }) {
			filter.setText(typed);
			assertEquals(typed, guang, new HashSet<String>(names(list())));
		}
		// Index 2 of getCompoundDrawables is the right-hand drawable. The clear icon is expected
		// there while text is present and gone once the text is empty.
		assertNotNull(filter.getCompoundDrawables()[2]);
		filter.setText("");
		assertEquals(337, list().getAdapter().getCount());
		assertNull(filter.getCompoundDrawables()[2]);

		filter.setText("chongqing");
		assertEquals(Arrays.asList("重庆市"), names(list()));
		// Idling first lets the field be laid out, so getWidth and getHeight are non-zero for the
		// touch position.
		shadowOf(Looper.getMainLooper()).idle();
		// The touch point is 2 px left of the right padding, over the right-hand clear icon, at
		// half the height.
		float x = filter.getWidth() - filter.getPaddingRight() - 2;
		touch(filter, MotionEvent.ACTION_DOWN, x, filter.getHeight() / 2f);
		touch(filter, MotionEvent.ACTION_UP, x, filter.getHeight() / 2f);
		assertEquals("", filter.getText().toString());
		assertEquals(337, list().getAdapter().getCount());
	}

	@Test
	public void hotGridKeepsTheFourMostTappedAcrossReopening() {
		open();
		GridView hot = (GridView) activity.findViewById(R.id.city_gridview_head);
		assertEquals(0, hot.getAdapter().getCount());
		String[] taps = { "南京市", "杭州市", "广州市", "成都市", "深圳市" };
		for (int i = 0; i < taps.length; i++) {
			// The five cities get 5, 4, 3, 2 and 1 taps. The grid must list the four most tapped
			// in descending order, which leaves out 深圳市 with a single tap.
			for (int k = 5 - i; k > 0; k--) {
				tap(list(), taps[i]);
			}
		}
		List<String> four = Arrays.asList("南京市", "杭州市", "广州市", "成都市");
		assertEquals(four, names(hot));

		// A full teardown before reopening checks that tap counts survive beyond the activity
		// instance.
		controller.pause().stop().destroy();
		open();
		hot = (GridView) activity.findViewById(R.id.city_gridview_head);
		assertEquals(four, names(hot));
		// 成都市 had 2 taps stored; 2 more from the list and 2 from the hot grid make it the first, listed once
		for (int k = 0; k < 2; k++) {
			tap(list(), "成都市");
			tap(hot, "成都市");
		}
		assertEquals(Arrays.asList("成都市", "南京市", "杭州市", "广州市"), names(hot));
	}

	@Test
	public void doneButtonBroadcastsAndCloses() {
		open();
		// The value is set directly, as a district pick would; after idling it must be shown
		// wrapped in 【】.
		Global.current_postion = "上海市徐汇区";
		activity.findViewById(R.id.d_h_1i2button_layout_img).performClick();
		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		// Only the last broadcast sent is checked: action com.cyritro.broadcast.city with extra
		// action=done.
		assertEquals("com.cyritro.broadcast.city", sent.get(sent.size() - 1).getAction());
		assertEquals("done", sent.get(sent.size() - 1).getStringExtra("action"));
		assertTrue(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("【上海市徐汇区】", location());
	}

	@Test
	public void getAreaListGroupsCodesKeepsFirstTextAndClosesOnEmpty() {
		open();
		GridView hot = (GridView) activity.findViewById(R.id.city_gridview_head);
		// Lines are code:name. 1101 ends up under 11 as a district, 12 has no children, so its
		// city list is null, and the H1 line feeds the hot grid instead of the list.
		String text = "11:北京市\n1101:东城区\nH1:热门\n12:天津市";
		List<ProvinceCityVo> areas = activity.getAreaList(text);
		assertEquals(2, areas.size());
		assertEquals("北京市", areas.get(0).getName());
		assertEquals("1101", areas.get(0).getCitys().get(0).getAreaCode());
		assertEquals("东城区", areas.get(0).getCitys().get(0).getName());
		assertEquals("天津市", areas.get(1).getName());
		assertNull(areas.get(1).getCitys());
		assertEquals(Arrays.asList("热门"), names(hot));
		CommonUtil prefs = new CommonUtil(activity);
		// The parsed text is stored in preferences under DISTRICTSJSONDATA.
		assertEquals(text, prefs.getValue(Global.DISTRICTSJSONDATA));

		// bad lines are skipped; the stored text stays the first one
		areas = activity.getAreaList("13:河北省\r\nbad\n1301:石家庄市:x\n1301:石家庄市");
		assertEquals(1, areas.size());
		assertEquals(1, areas.get(0).getCitys().size());
		assertEquals(text, prefs.getValue(Global.DISTRICTSJSONDATA));

		assertFalse(activity.isFinishing());
		// Empty text returns null and closes the screen.
		assertNull(activity.getAreaList(""));
		assertTrue(activity.isFinishing());
	}

	private void waitForList() throws InterruptedException {
		// Polls for at most 200 rounds of 50 ms, about 10 s, idling the main looper so a posted
		// result can set the adapter.
		for (int i = 0; i < 200 && list().getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void firstLoadFetchesDistrictsWhileSearchingShows() throws Exception {
		Global.allAreaCodeText = null;
		ServerStandIn server = ServerStandIn.start(0);
		try {
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
			// create() only: the fetch's result waits on the main looper until the test idles it
			controller = Robolectric.buildActivity(PHLocationCityListActivity.class).create();
			activity = controller.get();
			Dialog searching = ShadowDialog.getLatestDialog();
			assertTrue(searching.isShowing());
			// While the districts are fetched, a dialog shows the loading_text string.
			assertEquals(activity.getString(R.string.loading_text),
					((TextView) searching.findViewById(R.id.text)).getText().toString());
			waitForList();
			// The fetched body must equal stubs/data/districts decoded as UTF-8, and it is kept in
			// the global.
			assertEquals(new String(Files.readAllBytes(Paths.get("stubs/data/districts")), "UTF-8"),
					Global.allAreaCodeText);
			assertFalse(searching.isShowing());
			assertEquals(337, list().getAdapter().getCount());
		} finally {
			server.stop();
		}
	}

	@Test
	public void filterAndSideBarWaitForTheList() throws Exception {
		Global.allAreaCodeText = null;
		// a server that takes the connection and answers nothing until it closes
		ServerSocket silent = new ServerSocket(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
		open();
		Dialog searching = ShadowDialog.getLatestDialog();
		// The loading dialog is cancelled so the test can reach the filter and side bar underneath
		// it.
		searching.cancel();
		ClearEditText filter = (ClearEditText) activity.findViewById(R.id.filter_edit);
		filter.setText("guang");
		SideBar bar = (SideBar) activity.findViewById(R.id.sidrbar);
		touch(bar, MotionEvent.ACTION_DOWN, 5, bar.getHeight() / 27f * 6.5f);
		touch(bar, MotionEvent.ACTION_UP, 5, bar.getHeight() / 27f * 6.5f);
		// Typing a filter and tapping a letter before any data exists must not create an adapter
		// or crash.
		assertNull(list().getAdapter());
		silent.close();
		waitForList();
		// Once the socket closes and the fetch ends, the full list of 337 still appears, although
		// "guang" was typed earlier.
		assertEquals(337, list().getAdapter().getCount());
	}

	@Test
	public void firstLoadWithoutServerStillFillsTheList() throws Exception {
		Global.allAreaCodeText = null;
		ServerStandIn gone = ServerStandIn.start(0);
		// Starting and then stopping the server yields a port that, most likely, nothing is
		// listening on, so the fetch fails.
		gone.stop();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(gone.port()));
		open();
		waitForList();
		// The failed fetch leaves the global null, yet the dialog closes and the full list of 337
		// is shown.
		assertNull(Global.allAreaCodeText);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(337, list().getAdapter().getCount());
	}
}
