/*
 * Checks JsonUtil's HTTP and JSON helpers against a local server. setUp points the JVM's standard
 * http.proxyHost and http.proxyPort properties at that server, so requests to example host names
 * are answered locally. tearDown clears both properties before stopping the server, so no later
 * test inherits the proxy. The tests cover the area, hot-word, search and update calls, the string
 * parsers, the fixed error text of getServerResponse, and getVersionCodeApp storing files under
 * external storage.
 */
package com.cyritro.util.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

	private ServerStandIn server;

	@Before
	public void setUp() throws Exception {
		server = ServerStandIn.start(0);
		// after the application exists, which clears the proxy
		System.setProperty("http.proxyHost", "127.0.0.1");
		// The proxy port is taken from server.port(), not from the 0 passed to start.
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void tearDown() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	@Test
	public void clientReadsEachServerAnswer() throws Exception {
		String areas = JsonUtil.getAreaList();
		assertEquals("H01:深圳市", areas.split("\n")[0]);
		assertEquals("440305", JsonUtil.getAreaCoding("广东省", "深圳市", "南山区"));
		assertArrayEquals(new String[] { "大米", "牛奶", "茶叶" }, JsonUtil.getHotWord());
		assertArrayEquals(new String[] { "沃尔玛", "华润万家" }, JsonUtil.getStoresHotWord());

		// three of type 1 match; page 2 of size 2 holds the third
		JSONObject page = new JSONObject(JsonUtil.searchGood(1, "大米", 2, 2));
		// total counts every match, while result holds only the requested page: page 2 with size 2
		// skips (2 - 1) * 2 = 2 matches, which leaves just the third.
		assertEquals(3, page.getInt("total"));
		JSONArray result = page.getJSONArray("result");
		assertEquals(1, result.length());
		assertEquals("有机大米", result.getJSONObject(0).getString("name"));
		// 名称经编码发送：牛 (E7 89 9B) 原样发送时服务器拒收
		JSONArray milk = new JSONObject(JsonUtil.searchGood(1, "牛奶", 1, 10)).getJSONArray("result");
		assertEquals("纯牛奶", milk.getJSONObject(0).getString("name"));

		HashMap<String, Integer> update = JsonUtil.getCheckUpdate();
		assertEquals(3, update.size());
		assertEquals(Integer.valueOf(3), update.get("districts"));
		assertEquals(Integer.valueOf(1), update.get("categories"));
	}

	@Test
	public void parsesResultsAsWritten() throws Exception {
		// array result: first element, split at its \n
		assertArrayEquals(new String[] { "北京", "上海", "深圳" },
				JsonUtil.getStringArr(JsonUtil.BASE_URL + "/result/lines.json"));
		assertArrayEquals(new String[] { "食品", "饮料", "日用" }, JsonUtil.getStringArrSplit(JsonUtil.getCategoriesListUrl()));
		// getResultByKey returns a numeric value as its text, so code 7 comes back as "7".
		assertEquals("ok", JsonUtil.getResult("{\"result\":\"ok\",\"code\":7}"));
		assertEquals("7", JsonUtil.getResultByKey("{\"result\":\"ok\",\"code\":7}", "code"));
		// A missing key raises JSONException instead of yielding null or an empty string.
		try {
			JsonUtil.getResultByKey("{\"result\":\"ok\"}", "code");
			fail();
		} catch (JSONException expected) {
		}
		// a 404 reaches the caller as the network failure, not as a parse error
		try {
			JsonUtil.getStringArrSplit(JsonUtil.BASE_URL + "/result/none.json");
			fail();
		} catch (FileNotFoundException expected) {
		}
	}

	@Test
	public void serverResponseIsNetworkErrorOn404OrWhenDown() throws Exception {
		// The doubled slash in the URL and the trailing newline of the body are both kept as they
		// are.
		assertEquals("3\n", JsonUtil.getServerResponse("http://files.shop-app.example//versioncode.txt"));
		// A 404 is not thrown: the caller gets the fixed text 网络出错, the same text as when the
		// server is down below.
		assertEquals("网络出错", JsonUtil.getServerResponse("http://files.shop-app.example//none.txt"));
		server.stop();
		assertEquals("网络出错", JsonUtil.getServerResponse("http://files.shop-app.example//versioncode.txt"));
	}

	@Test
	public void versionCodeAppDownloadsOnceThenAnswersOne() throws Exception {
		File paicc = new File(Environment.getExternalStorageDirectory(), "paicc");
		// The first call stores the downloaded body as paicc/versioncode.txt under external
		// storage and returns 0; a later call for a name already stored returns 1.
		assertEquals(0, JsonUtil.getVersionCodeApp("versioncode.txt"));
		assertEquals("3\n", new String(Files.readAllBytes(new File(paicc, "versioncode.txt").toPath())));
		assertEquals(1, JsonUtil.getVersionCodeApp("versioncode.txt"));
		// a missing file: -1 and nothing stored
		assertEquals(-1, JsonUtil.getVersionCodeApp("none.apk"));
		assertFalse(new File(paicc, "none.apk").exists());
	}
}
