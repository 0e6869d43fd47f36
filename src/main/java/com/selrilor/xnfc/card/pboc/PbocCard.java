package com.selrilor.xnfc.card.pboc;

import com.selrilor.xnfc.tech.Iso7816;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A PBOC e-purse card: keeps what its reader read from the card, parsed after the PBOC file layouts.
 */
public class PbocCard
{
	/** 支付系统环境 (PSE) */
	protected static final byte[] DFN_PSE = { '1', 'P', 'A', 'Y', '.', 'S', 'Y', 'S', '.', 'D', 'D', 'F', '0', '1' };

	protected final Iso7816.Tag tag;
	protected String name;
	/** 余额，单位：分 */
	protected int balance;
	protected String serial, startDate, endDate;
	protected final ArrayList<Trans> trans = new ArrayList<Trans>();

	/** One 23-byte e-purse transaction record. */
	public static final class Trans
	{
		/** 交易序号, 透支限额(分), 交易金额(分), 交易类型 (01/02 圈存, 05/06 消费, 09 复合消费) */
		public final int serial, overdraft, amount, type;
		/** 终端机编号 (hex), 日期 yyyy-MM-dd, 时间 HH:mm:ss */
		public final String terminal, date, time;

		Trans(final byte[] r)
		{
			serial = (int) num(r, 0, 2);
			overdraft = (int) num(r, 2, 3);
			amount = (int) num(r, 5, 4);
			type = r[9] & 0xFF;
			terminal = hex(r, 10, 6);
			date = date(r, 16);
			final String t = hex(r, 20, 3);
			time = t.substring(0, 2) + ':' + t.substring(2, 4) + ':' + t.substring(4, 6);
		}
	}

	protected PbocCard(final Iso7816.Tag tag)
	{
		this.tag = tag;
	}

	/** 依次读短文件 sfi 的记录（从第 1 条起），直到卡拒绝一条 */
	protected static ArrayList<byte[]> readLog(final Iso7816.Tag tag, final int sfi)
	{
		final ArrayList<byte[]> ret = new ArrayList<byte[]>();
		for (int i = 1; i < 0xFF; ++i)
		{
			final Iso7816.Response r = tag.readRecord(sfi, i);
			if (!r.isOkey())
				break;
			ret.add(r.getBytes());
		}
		return ret;
	}

	/** GET BALANCE 的 4 字节余额（分，有符号：透支时为负） */
	protected void parseBalance(final Iso7816.Response data)
	{
		if (data.isOkey())
			balance = (int) num(data.getBytes(), 0, 4);
	}

	/**
	 * The 0x15 file (公共应用基本数据): bytes 10-19 the application serial number, 20-23 the start
	 * date and 24-27 the end date (BCD yyyyMMdd).
	 *
	 * @param sn  how many last bytes of the serial number field make the card number
	 * @param dec true: those bytes are one big-endian number written in decimal; false: written as hex digits
	 */
	protected void parseInfo(final Iso7816.Response data, final int sn, final boolean dec)
	{
		if (!data.isOkey())
			return;

		final byte[] d = data.getBytes();
		final byte[] s = Arrays.copyOfRange(d, 20 - sn, 20);
		serial = dec ? new BigInteger(1, s).toString() : hex(s, 0, s.length);
		startDate = date(d, 20);
		endDate = date(d, 24);
	}

	/** 交易明细：每条 23 字节 */
	protected void parseLog(final ArrayList<byte[]> logs)
	{
		for (final byte[] r : logs)
			trans.add(new Trans(r));
	}

	public String getName()
	{
		return name;
	}

	public int getBalance()
	{
		return balance;
	}

	public String getSerial()
	{
		return serial;
	}

	public String getStartDate()
	{
		return startDate;
	}

	public String getEndDate()
	{
		return endDate;
	}

	public List<Trans> getTransactions()
	{
		return trans;
	}

	/** big-endian unsigned number of len bytes */
	private static long num(final byte[] d, final int off, final int len)
	{
		long n = 0;
		for (int i = off; i < off + len; ++i)
			n = (n << 8) | (d[i] & 0xFF);
		return n;
	}

	private static String hex(final byte[] d, final int off, final int len)
	{
		final StringBuilder sb = new StringBuilder();
		for (int i = off; i < off + len; ++i)
			sb.append(String.format("%02X", d[i] & 0xFF));
		return sb.toString();
	}

	/** 4 BCD bytes yyyyMMdd -> yyyy-MM-dd */
	private static String date(final byte[] d, final int off)
	{
		final String s = hex(d, off, 4);
		return s.substring(0, 4) + '-' + s.substring(4, 6) + '-' + s.substring(6, 8);
	}
}
