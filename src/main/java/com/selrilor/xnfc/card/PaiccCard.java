package com.selrilor.xnfc.card;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.os.Parcelable;

import com.cyritro.util.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns NDEF messages into strings made of two fields joined by CommonUtil.regx.
 */
@SuppressLint("UseSparseArrays")
@TargetApi(10)
public class PaiccCard {
	
	public static String load(Parcelable[] msgs) {
		// Every element must be an NdefMessage, or a ClassCastException is thrown. An empty array
		// makes buildTagViews return null.
		NdefMessage[] ndefMsgs = new NdefMessage[msgs.length];		
		for (int i = 0; i < msgs.length; i++) {
			ndefMsgs[i] = (NdefMessage) msgs[i];
		}
		
		String resultData = buildTagViews(ndefMsgs);		
		
		return resultData;
	}
	
	
	public static String loadURI(Parcelable[] msgs) {
		NdefMessage[] ndefMsgs = new NdefMessage[msgs.length];		
		for (int i = 0; i < msgs.length; i++) {
			ndefMsgs[i] = (NdefMessage) msgs[i];
		}
		
		// Only the first message is read, and an empty array throws. Each record must be a
		// well-known URI or absolute-URI record, or parse throws IllegalArgumentException.
		NdefRecord records[] = ndefMsgs[0].getRecords();
		
		StringBuffer resultSb = new StringBuffer();
		for(NdefRecord record: records) {
			resultSb.append(PaiccCard.parse(record));
		}
		
		return resultSb.toString();
	}
	
	/** 只解析第一条消息的第一条记录 */
	@SuppressLint({ "NewApi", "NewApi", "NewApi" })
	static String buildTagViews(NdefMessage[] msgs) {

		if (msgs == null || msgs.length == 0)
			return null;

		// parse to records
		NdefRecord[] records = msgs[0].getRecords();

		StringBuffer resultSb = new StringBuffer();
		// Only the first record is used. A message with no records throws
		// ArrayIndexOutOfBoundsException.
		NdefRecord record = records[0];
			
		byte[] payload = record.getPayload();
		String type = null;
		
		try {
			type = new String(record.getType(), Charset.forName("UTF-8"));

			if (URI_RECORD_TOP.equals(type)) {
				/* URI */
				
				String uri = null;
				// A "U" type with any other TNF is decoded as an absolute URI.
				if(record.getTnf() == NdefRecord.TNF_WELL_KNOWN) {
					uri = parseWellKnown(record);
				} else {
					uri = parseAbsolute(record);
				}
				
				resultSb.append(uri);

			} else if ("".equals(type) && payload.length < 2) {
				// 空数据	
				return CARD_EMPTY + CommonUtil.regx + CARD_EMPTY;
			} else if (type.endsWith(TEXT_RECORD_TOP)) {
				/* 文本数据 */
				
				// text
				/*
				 * payload[0] contains the "Status Byte Encodings" field.
				 * bit7 is the Text Encoding Field.
				 * if(Bit_7==0):The text is encoded in UTF-8 if(Bit_7==1):The
				 * text is encoded in UTF16 Bit_6 is reserved for future use
				 * and must be set to zero. Bits 5 to 0 are the length of the
				 * IANA language code.
				 */
				String textEncoding = ((payload[0] & 0200) == 0) ? "UTF-8" : "UTF-16";
				// The low six bits give the language code length. For status byte 0x02 and an
				// 8-byte payload, the text starts at offset 3 and is 5 bytes long.
				int languageCodeLength = payload[0] & 0077;
				String text = new String(payload,
						languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
				resultSb.append(text);
			} else if (MIME_RECORD_TOP.equals(type)) {
				/* vCard */
				
				String linMan = new String(payload, Charset.forName("UTF-8"));
				// Reports the vCard's FN value, or "-" when there is none.
				resultSb.append(getFirstNumber(linMan));
			} else {
				// Unsupported types keep the two-field shape but leave out the record type.
				return CARD_NOSUPPORT + CommonUtil.regx + CARD_NOSUPPORT_DESC;
			}
			 
		} catch (UnsupportedEncodingException e) {
			// UTF-8 and UTF-16 are required charsets on every Java platform, so this rethrow is
			// not expected to run.
			throw new IllegalArgumentException(e);
		}
		
		String resultText = resultSb.toString();
		String resultData = type + CommonUtil.regx + resultText;
		
		return resultData;
	}

	/**
	 * Only IllegalArgumentException is caught. Other exceptions, such as one from an empty
	 * well-known payload, propagate.
	 */
	public static boolean isUri(NdefRecord record) {
		try {
			parse(record);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	private static String getFirstNumber(String data) {
		// 本地判断
		String[] items = data.split("\r\n");
		
		String[] key_value;
		for(int i=0; i<items.length; i++) {
			// A line whose value contains ':' splits into more than two parts and is skipped.
			// "FN;..." lines with parameters never match.
			key_value = items[i].split(":");
			if(key_value.length==2) {
				
				if(key_value[0].equals("FN")) {
					return key_value[1];
				}
				
			}
		}
		
		return "-";
	}

	public static String parse(NdefRecord record) {
		final short tnf = record.getTnf();
		if (tnf == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_URI)) {
			return parseWellKnown(record);
		} else if (tnf == NdefRecord.TNF_ABSOLUTE_URI) {
			return parseAbsolute(record);
		}
		// Other TNFs, such as MIME or external types, and well-known records that are not URIs,
		// such as text or smart posters, are rejected here.
		throw new IllegalArgumentException("Unknown TNF " + tnf);
	}

	private static String parseAbsolute(NdefRecord record) {
		byte[] payload = record.getPayload();
		return new String(payload, Charset.forName("UTF-8"));
	}

	/**
	 * Sums the lengths first so one array is allocated, e.g. {1,2} and {3} give {1,2,3}. A null
	 * element throws NullPointerException.
	 */
	public static byte[] concat(byte[]... arrays) {
		int length = 0;
		for (byte[] array : arrays) {
			length += array.length;
		}

		byte[] result = new byte[length];

		int pos = 0;
		for (byte[] array : arrays) {
			System.arraycopy(array, 0, result, pos, array.length);
			pos += array.length;
		}

		return result;
	}

	private static String parseWellKnown(NdefRecord record) {
		byte[] payload = record.getPayload();
		/*
		 * payload[0] contains the URI Identifier Code.
		 * 
		 * payload[1]...payload[payload.length - 1] contains the rest of the
		 * URI.
		 */
		String prefix = URI_PREFIX_MAP.containsKey(payload[0]) ? URI_PREFIX_MAP.get(payload[0]) : "";
		byte[] fullUri = concat(prefix.getBytes(Charset.forName("UTF-8")),
				Arrays.copyOfRange(payload, 1, payload.length));
		return new String(fullUri, Charset.forName("UTF-8"));
	}

	final static String URI_RECORD_TOP = "U";
	final static String TEXT_RECORD_TOP = "T";
	final static String MIME_RECORD_TOP = "text/x-vCard";
	
	final static String CARD_EMPTY = "empty";
	final static String CARD_NOSUPPORT = "no-support";
	final static String CARD_NOSUPPORT_DESC = "+no-support";
    
    /**
     * NFC Forum "URI Record Type Definition"
     *
     * This is a mapping of "URI Identifier Codes" to URI string prefixes.
     */
    static final Map<Byte, String> URI_PREFIX_MAP = new HashMap<Byte, String>();

    static {
        // Keys are identifier codes 0x00 to 0x23. Code 0x00 adds no prefix, and so does any code
        // above 0x23.
        URI_PREFIX_MAP.put((byte)0x00, "");
        URI_PREFIX_MAP.put((byte)0x01, "http://www.");
        URI_PREFIX_MAP.put((byte)0x02, "https://www.");
        URI_PREFIX_MAP.put((byte)0x03, "http://");
        URI_PREFIX_MAP.put((byte)0x04, "https://");

        URI_PREFIX_MAP.put((byte)0x05, "tel:");
        URI_PREFIX_MAP.put((byte)0x06, "mailto:");
        URI_PREFIX_MAP.put((byte)0x07, "ftp://anonymous:anonymous@");
        URI_PREFIX_MAP.put((byte)0x08, "ftp://ftp.");
        URI_PREFIX_MAP.put((byte)0x09, "ftps://");

        URI_PREFIX_MAP.put((byte)0x0A, "sftp://");
        URI_PREFIX_MAP.put((byte)0x0B, "smb://");
        URI_PREFIX_MAP.put((byte)0x0C, "nfs://");
        URI_PREFIX_MAP.put((byte)0x0D, "ftp://");
        URI_PREFIX_MAP.put((byte)0x0E, "dav://");

        URI_PREFIX_MAP.put((byte)0x0F, "news:");
        URI_PREFIX_MAP.put((byte)0x10, "telnet://");
        URI_PREFIX_MAP.put((byte)0x11, "imap:");
        URI_PREFIX_MAP.put((byte)0x12, "rtsp://");
        URI_PREFIX_MAP.put((byte)0x13, "urn:");

        URI_PREFIX_MAP.put((byte)0x14, "pop:");
        URI_PREFIX_MAP.put((byte)0x15, "sip:");
        URI_PREFIX_MAP.put((byte)0x16, "sips:");
        URI_PREFIX_MAP.put((byte)0x17, "tftp:");
        URI_PREFIX_MAP.put((byte)0x18, "btspp://");

        URI_PREFIX_MAP.put((byte)0x19, "btl2cap://");
        URI_PREFIX_MAP.put((byte)0x1A, "btgoep://");
        URI_PREFIX_MAP.put((byte)0x1B, "tcpobex://");
        URI_PREFIX_MAP.put((byte)0x1C, "irdaobex://");
        URI_PREFIX_MAP.put((byte)0x1D, "file://");

        URI_PREFIX_MAP.put((byte)0x1E, "urn:epc:id:");
        URI_PREFIX_MAP.put((byte)0x1F, "urn:epc:tag:");
        URI_PREFIX_MAP.put((byte)0x20, "urn:epc:pat:");
        URI_PREFIX_MAP.put((byte)0x21, "urn:epc:raw:");
        URI_PREFIX_MAP.put((byte)0x22, "urn:epc:");
        URI_PREFIX_MAP.put((byte)0x23, "urn:nfc:");
    }
    
    // 字节数组转十六进制字符串
	public static String toHex(byte[] buffer) {
		// Two lowercase hex digits per byte. The masks split the high and low nibble without sign
		// extension, e.g. {0x0A, (byte)0xFF} gives "0aff".
		StringBuffer sb = new StringBuffer(buffer.length * 2);
		for (int i = 0; i < buffer.length; i++) {
			sb.append(Character.forDigit((buffer[i] & 240) >> 4, 16));
			sb.append(Character.forDigit(buffer[i] & 15, 16));
		}
		return sb.toString();
	}

}
