/*
 * Tests ShenzhenTong.load and the PbocCard parsers against a scripted card from CardStandIn. Each
 * application named in card() gets the same file 0x15 info, a balance of 1234 and three log
 * records in file 0x18. load answers null unless both 1PAY.SYS.DDF01 and PAY.SZT are present.
 * readLog reads records until the card refuses one. The parse methods are also called directly on
 * raw responses.
 */
package com.selrilor.xnfc.card.pboc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selrilor.xnfc.tech.Iso7816;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.CardStandIn;

@RunWith(RobolectricTestRunner.class)
public class ShenzhenTongTest
{
	// 0x15: issuer(8) type version serial(10) start end (BCD) 2 more
	private static final String INFO = "1122334455667788" + "0101" + "0000000000AB28CB6E3A" + "20130601" + "20281231" + "0000";
	// serial overdraft amount type terminal date time
	private static final String L1 = "0003" + "000000" + "00000064" + "06" + "100000012345" + "20240315" + "081530";
	private static final String L2 = "0002" + "000000" + "00002710" + "02" + "200000000001" + "20240310" + "120000";
	private static final String L3 = "0001" + "000000" + "0000012C" + "09" + "100000012345" + "20240301" + "074501";

	/**
	 * Two hex characters make one byte; an odd last character is dropped.
	 */
	private static byte[] hex(String s)
	{
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		return b;
	}

	private static CardStandIn card(String... apps)
	{
		CardStandIn card = new CardStandIn();
		for (String app : apps)
			card.application(app).binary(0x15, hex(INFO)).balance(true, 1234).records(0x18, hex(L1), hex(L2), hex(L3));
		return card;
	}

	private static ShenzhenTong load(CardStandIn card)
	{
		return ShenzhenTong.load(card.tag(), RuntimeEnvironment.getApplication().getResources());
	}

	@Test
	public void loadReadsBalanceInfoAndLog()
	{
		ShenzhenTong szt = load(card("1PAY.SYS.DDF01", "PAY.SZT"));

		assertEquals("深圳通", szt.getName());
		assertEquals(1234, szt.getBalance());
		// The serial is the last four serial bytes 28CB6E3A read as decimal: 0x28CB6E3A =
		// 684420666.
		assertEquals("684420666", szt.getSerial());
		assertEquals("2013-06-01", szt.getStartDate());
		assertEquals("2028-12-31", szt.getEndDate());
		List<PbocCard.Trans> t = szt.getTransactions();
		assertEquals(3, t.size());
		// The amounts trace to 0x64 = 100, 0x2710 = 10000 and 0x12C = 300, and the transactions
		// keep record order.
		assertEquals("2024-03-15 08:15:30 100 6", t.get(0).date + " " + t.get(0).time + " " + t.get(0).amount + " " + t.get(0).type);
		assertEquals("2024-03-10 12:00:00 10000 2", t.get(1).date + " " + t.get(1).time + " " + t.get(1).amount + " " + t.get(1).type);
		assertEquals("2024-03-01 07:45:01 300 9", t.get(2).date + " " + t.get(2).time + " " + t.get(2).amount + " " + t.get(2).type);
	}

	@Test
	public void cardWithoutBothApplicationsGivesNull()
	{
		assertNull(load(card("1PAY.SYS.DDF01")));
		assertNull(load(card("PAY.SZT")));
	}

	@Test
	public void readLogStopsAtFirstRefusedRecord()
	{
		CardStandIn card = card("PAY.SZT");
		Iso7816.Tag tag = card.tag();
		// The application is selected first because readLog reads from the current one; clearing
		// sent leaves only the read commands to count.
		tag.selectByName("PAY.SZT".getBytes());
		card.sent().clear();

		ArrayList<byte[]> log = PbocCard.readLog(tag, 0x18);
		assertEquals(3, log.size());
		assertArrayEquals(hex(L3), log.get(2));
		// Three records plus the refused fourth read make 4 commands; P2 0xC4 is file 0x18 shifted
		// left by 3 (0xC0) with 4 added.
		assertEquals(4, card.sent().size());
		assertArrayEquals(hex("00B204C400"), card.sent().get(3));

		card.sent().clear();
		// File 0x19 has no records: the first read is refused, giving one command and an empty
		// list.
		assertEquals(0, PbocCard.readLog(tag, 0x19).size());
		assertEquals(1, card.sent().size());
	}

	@Test
	public void parsingRules()
	{
		// No tag is given; the parsers are called directly on ready responses.
		PbocCard c = new PbocCard(null);

		// balance: 4 bytes in cents, signed; a refused answer keeps the last one
		c.parseBalance(new Iso7816.Response(hex("000004D29000")));
		// 000004D2 is 1234; below, FFFFFF9C read as a signed 32-bit value is -100.
		assertEquals(1234, c.getBalance());
		c.parseBalance(new Iso7816.Response(hex("FFFFFF9C9000")));
		assertEquals(-100, c.getBalance());
		c.parseBalance(new Iso7816.Response(hex("6A82")));
		assertEquals(-100, c.getBalance());

		// 0x15: serial from the last sn bytes, decimal or hex; BCD dates
		c.parseInfo(new Iso7816.Response(hex(INFO + "9000")), 2, false);
		// With sn 2 and decimal false, the last two serial bytes give "6E3A"; with sn 5 and
		// decimal true, the five bytes AB28CB6E3A are printed in decimal.
		assertEquals("6E3A", c.getSerial());
		assertEquals("2013-06-01", c.getStartDate());
		assertEquals("2028-12-31", c.getEndDate());
		c.parseInfo(new Iso7816.Response(hex(INFO + "9000")), 5, true);
		assertEquals(String.valueOf(0xAB28CB6E3AL), c.getSerial());
		PbocCard refused = new PbocCard(null);
		refused.parseInfo(new Iso7816.Response(hex(INFO + "6A82")), 4, true);
		// A status other than 9000 leaves the serial unset.
		assertNull(refused.getSerial());

		// log record: unsigned fields, hex terminal, BCD date and time
		ArrayList<byte[]> log = new ArrayList<byte[]>();
		log.add(hex("FFFF" + "0003E8" + "000186A0" + "09" + "0A0B0C0D0E0F" + "19991231" + "235959"));
		c.parseLog(log);
		PbocCard.Trans t = c.getTransactions().get(0);
		// Fields are unsigned: FFFF is 65535, 0003E8 is 1000 and 000186A0 is 100000.
		assertEquals(65535, t.serial);
		assertEquals(1000, t.overdraft);
		assertEquals(100000, t.amount);
		assertEquals(9, t.type);
		assertEquals("0A0B0C0D0E0F", t.terminal);
		assertEquals("1999-12-31 23:59:59", t.date + " " + t.time);
	}
}
