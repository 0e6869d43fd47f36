package standin;

import com.selrilor.xnfc.tech.Iso7816;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a contactless PBOC e-purse card (a device, used in place of the IsoDep link).
 * It holds what its user gives it: applications by DF name, each with binary files and record
 * files by SFI and its purse balances. It decodes every ISO 7816-4 / PBOC command it is sent
 * (SELECT by name, READ BINARY by SFI, READ RECORD, GET BALANCE) and answers from that content
 * with the standard status words (90 00, 67 00, 6A 82, 6A 83, 6A 86, 6B 00, 6D 00, 6E 00 ...).
 * tag() gives the app's Iso7816.Tag talking to this card.
 */
public class CardStandIn
{
	/** One application (DF) on the card. */
	public static final class Application
	{
		private final Map<Integer, byte[]> binaries = new HashMap<>();
		private final Map<Integer, List<byte[]>> records = new HashMap<>();
		private final Map<Integer, Integer> balances = new HashMap<>(); // P2 (01 ED, 02 EP) -> cents

		public Application binary(int sfi, byte[] content)
		{
			binaries.put(sfi, content);
			return this;
		}

		/** The records of file sfi, numbered from 1. */
		public Application records(int sfi, byte[]... recs)
		{
			records.put(sfi, Arrays.asList(recs));
			return this;
		}

		public Application balance(boolean ep, int cents)
		{
			balances.put(ep ? 0x02 : 0x01, cents);
			return this;
		}
	}

	private final Map<String, Application> apps = new HashMap<>();
	private final List<byte[]> sent = new ArrayList<>();
	private Application selected;

	/** The application with this DF name, added when the card has none yet. */
	public Application application(String dfName)
	{
		return apps.computeIfAbsent(dfName, k -> new Application());
	}

	/** Every command sent so far, in order. */
	public List<byte[]> sent()
	{
		return sent;
	}

	public Iso7816.Tag tag()
	{
		return new Iso7816.Tag(null)
		{
			@Override
			protected byte[] transceive(byte[] cmd)
			{
				return CardStandIn.this.transceive(cmd);
			}
		};
	}

	/** Decodes one short command APDU; answers data + SW1 SW2. */
	public byte[] transceive(byte[] apdu)
	{
		sent.add(apdu.clone());
		if (apdu.length < 4)
			return sw(0x6700, null);
		int cla = apdu[0] & 0xFF, ins = apdu[1] & 0xFF, p1 = apdu[2] & 0xFF, p2 = apdu[3] & 0xFF;

		// body: none | Le | Lc data | Lc data Le; Le 00 means 256
		byte[] data = new byte[0];
		int le = -1;
		if (apdu.length == 5)
			le = apdu[4] & 0xFF;
		else if (apdu.length > 5)
		{
			int lc = apdu[4] & 0xFF;
			if (lc == 0 || apdu.length < 5 + lc || apdu.length > 6 + lc)
				return sw(0x6700, null);
			data = Arrays.copyOfRange(apdu, 5, 5 + lc);
			if (apdu.length == 6 + lc)
				le = apdu[5 + lc] & 0xFF;
		}
		int max = (le <= 0) ? 256 : le;

		if (cla != 0x00 && cla != 0x80)
			return sw(0x6E00, null);
		if (cla == 0x00 && ins == 0xA4)
			return select(p1, data);
		if (cla == 0x00 && ins == 0xB0)
			return readBinary(p1, p2, max);
		if (cla == 0x00 && ins == 0xB2)
			return readRecord(p1, p2, max);
		if (cla == 0x80 && ins == 0x5C)
			return getBalance(p1, p2, le);
		return sw(0x6D00, null);
	}

	private byte[] select(int p1, byte[] name)
	{
		if (p1 != 0x04)
			return sw(0x6A86, null);
		Application app = apps.get(new String(name, StandardCharsets.ISO_8859_1));
		if (app == null)
			return sw(0x6A82, null); // the current selection stays
		selected = app;
		// FCI: 6F { 84 DF name }
		byte[] fci = new byte[name.length + 4];
		fci[0] = 0x6F;
		fci[1] = (byte) (name.length + 2);
		fci[2] = (byte) 0x84;
		fci[3] = (byte) name.length;
		System.arraycopy(name, 0, fci, 4, name.length);
		return sw(0x9000, fci);
	}

	private byte[] readBinary(int p1, int offset, int max)
	{
		if ((p1 & 0x80) == 0)
			return sw(0x6986, null); // no current EF: only reads by SFI
		byte[] file = (selected == null) ? null : selected.binaries.get(p1 & 0x1F);
		if (file == null)
			return sw(0x6A82, null);
		if (offset > file.length)
			return sw(0x6B00, null);
		return sw(0x9000, Arrays.copyOfRange(file, offset, Math.min(file.length, offset + max)));
	}

	private byte[] readRecord(int index, int p2, int max)
	{
		if ((p2 & 0x07) != 0x04 || index == 0)
			return sw(0x6A86, null);
		if ((p2 >> 3) == 0)
			return sw(0x6986, null); // no current EF
		List<byte[]> file = (selected == null) ? null : selected.records.get(p2 >> 3);
		if (file == null)
			return sw(0x6A82, null);
		if (index > file.size())
			return sw(0x6A83, null);
		byte[] rec = file.get(index - 1);
		return sw(0x9000, Arrays.copyOf(rec, Math.min(rec.length, max)));
	}

	private byte[] getBalance(int p1, int p2, int le)
	{
		if (p1 != 0x00 || (p2 != 0x01 && p2 != 0x02))
			return sw(0x6A86, null);
		if (le != 0x04)
			return sw(0x6700, null);
		Integer cents = (selected == null) ? null : selected.balances.get(p2);
		if (cents == null)
			return sw(0x6A82, null);
		int c = cents;
		return sw(0x9000, new byte[] { (byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c });
	}

	private static byte[] sw(int sw, byte[] data)
	{
		byte[] d = (data == null) ? new byte[0] : data;
		byte[] r = Arrays.copyOf(d, d.length + 2);
		r[d.length] = (byte) (sw >> 8);
		r[d.length + 1] = (byte) sw;
		return r;
	}
}
