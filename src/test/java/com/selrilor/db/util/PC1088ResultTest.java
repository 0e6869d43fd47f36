/*
 * Checks the JSON parsers of PC1088Result, ContacterManager.nextID, and the chained Params
 * builder.
 */
package com.selrilor.db.util;

import static org.junit.Assert.*;

import com.cyritro.model.vo.VoTopResult;
import com.cyritro.model.vo.VoVersionInfo;
import com.selrilor.db.manager.ContacterManager;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PC1088ResultTest {

	@Test
	public void parses() throws Exception {
		VoVersionInfo v = PC1088Result.parseVoVersionInfo("{\"result\":{\"latestVersion\":\"3.1\",\"relLogs\":[{\"relLog\":\"x\"}]}}");
		assertEquals("3.1", v.getResult().getLatestVersion());
		assertEquals("x", v.getResult().getRelLogs().get(0).getRelLog());

		String page = "{\"index\":2,\"size\":10,\"total\":25,\"result\":[{\"a\":1}]}";
		// Element 0 holds the paging fields as a VoTopResult; element 1 is the result array
		// re-wrapped as the string {"result":[...]}.
		ArrayList list = PC1088Result.parseResult4List(page);
		VoTopResult top = (VoTopResult) list.get(0);
		assertEquals("2/10/25", top.getIndex() + "/" + top.getSize() + "/" + top.getTotal());
		assertEquals("{\"result\":[{\"a\":1}]}", list.get(1));
		assertEquals(25, PC1088Result.getVoTopResult(page).getTotal());
		// Without a result key, parsing throws JSONException.
		assertThrows(JSONException.class, () -> PC1088Result.parseResult4List("{\"index\":1}"));
	}

	@Test
	public void idsAndParams() {
		String id = ContacterManager.nextID();
		assertEquals(36, id.length());
		// The ID is the 36-character text of a version 4 UUID, and two calls give different
		// values.
		assertEquals(4, UUID.fromString(id).version());
		assertNotEquals(id, ContacterManager.nextID());

		// add returns the same Params, so calls chain; a repeated key replaces its value, leaving
		// size at 2.
		Params p = new Params().add("a", "1").add("b", "2").add("a", "3");
		assertEquals("3", p.get("a"));
		assertEquals("2", p.get("b"));
		assertEquals(2, p.size());
	}
}
