/*
 * Feeds NDEF messages built in memory to PaiccCard and checks how JsonUtil.searchGoodCodeInfo
 * splits load's output. load answers "kind@#@content" for the first record: T, U, the MIME type,
 * empty or no-support. searchGoodCodeInfo splits that string back at "@#@". loadURI, isUri and
 * toHex are checked separately.
 */
package com.selrilor.xnfc.card;

import static org.junit.Assert.*;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.os.Parcelable;

import com.cyritro.util.http.JsonUtil;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaiccCardTest {

	private static Parcelable[] msgs(NdefRecord... r) {
		return new Parcelable[] { new NdefMessage(r) };
	}

	private static NdefRecord rec(short tnf, String type, byte[] payload) {
		return new NdefRecord(tnf, type.getBytes(StandardCharsets.UTF_8), new byte[0], payload);
	}

	/**
	 * Builds a text payload: status byte, language code, then body.
	 */
	private static byte[] text(int status, String lang, byte[] body) {
		return PaiccCard.concat(new byte[] { (byte) status }, lang.getBytes(StandardCharsets.US_ASCII), body);
	}

	@Test
	public void readsTagAndSplits() {
		String r = PaiccCard.load(msgs(NdefRecord.createTextRecord("en", "你好 NFC")));
		assertEquals("T@#@你好 NFC", r);
		assertArrayEquals(new String[] { "T", "你好 NFC" }, JsonUtil.searchGoodCodeInfo(r));
		// A string without the separator gives null, not a one-item array.
		assertNull(JsonUtil.searchGoodCodeInfo("ab"));
		// 空文本：仍是两项，第二项为空
		assertArrayEquals(new String[] { "T", "" },
				JsonUtil.searchGoodCodeInfo(PaiccCard.load(msgs(NdefRecord.createTextRecord("en", "")))));
	}

	@Test
	public void recordKinds() {
		// Status 0x85 sets the UTF-16 bit 0x80 and a language length of 5, which matches the five
		// bytes of "zh-CN".
		assertEquals("T@#@hi", PaiccCard.load(msgs(rec(NdefRecord.TNF_WELL_KNOWN, "T",
				text(0x85, "zh-CN", "hi".getBytes(StandardCharsets.UTF_16))))));
		assertEquals("U@#@https://www.a.cn/x", PaiccCard.load(msgs(NdefRecord.createUri("https://www.a.cn/x"),
				NdefRecord.createTextRecord("en", "second"))));
		// Prefix byte 5 expands to "tel:", as the expected value shows.
		assertEquals("U@#@tel:123", PaiccCard.load(msgs(rec(NdefRecord.TNF_WELL_KNOWN, "U", new byte[] { 5, '1', '2', '3' }))));
		String vcard = "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:张三\r\nTEL:1\r\nEND:VCARD";
		// The FN line of a vCard becomes the content; a vCard without FN gives "-".
		assertEquals("text/x-vCard@#@张三", PaiccCard.load(msgs(rec(NdefRecord.TNF_MIME_MEDIA, "text/x-vCard",
				vcard.getBytes(StandardCharsets.UTF_8)))));
		assertEquals("text/x-vCard@#@-", PaiccCard.load(msgs(rec(NdefRecord.TNF_MIME_MEDIA, "text/x-vCard",
				"BEGIN:VCARD\r\nEND:VCARD".getBytes(StandardCharsets.UTF_8)))));
		assertEquals("empty@#@empty", PaiccCard.load(msgs(new NdefRecord(NdefRecord.TNF_EMPTY, null, null, null))));
		assertEquals("no-support@#@+no-support", PaiccCard.load(msgs(NdefRecord.createMime("image/png", new byte[] { 1 }))));
		// A message array with no messages gives null.
		assertNull(PaiccCard.load(new Parcelable[0]));
	}

	@Test
	public void urisAndHex() {
		NdefRecord mime = NdefRecord.createMime("text/plain", new byte[] { 1 });
		// loadURI joins the URIs of all records with no separator.
		assertEquals("http://www.a.cnmailto:b@c", PaiccCard.loadURI(msgs(NdefRecord.createUri("http://www.a.cn"),
				NdefRecord.createUri("mailto:b@c"))));
		assertTrue(PaiccCard.isUri(NdefRecord.createUri("ftp://f")));
		assertFalse(PaiccCard.isUri(mime));
		assertFalse(PaiccCard.isUri(NdefRecord.createTextRecord("en", "hi")));
		// A record that is not a URI throws IllegalArgumentException instead of being skipped.
		assertThrows(IllegalArgumentException.class, () -> PaiccCard.loadURI(msgs(mime)));
		// Each byte becomes two lower-case hex digits, leading zero kept.
		assertEquals("0aff00", PaiccCard.toHex(new byte[] { 0x0A, (byte) 0xFF, 0 }));
	}
}
