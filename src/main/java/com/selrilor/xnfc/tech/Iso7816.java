package com.selrilor.xnfc.tech;

import android.nfc.tech.IsoDep;

import java.io.IOException;
import java.util.Arrays;

/**
 * ISO 7816-4 / PBOC commands sent over an IsoDep link, and the card's answers.
 */
public class Iso7816
{
	/** A card's answer: the data bytes followed by SW1 SW2. */
	public static final class Response
	{
		private final byte[] raw;

		public Response(final byte[] raw)
		{
			this.raw = raw;
		}

		/** SW1 SW2 = 90 00 */
		public boolean isOkey()
		{
			final int n = raw.length;
			return (n >= 2 && raw[n - 2] == (byte) 0x90 && raw[n - 1] == 0x00);
		}

		/** The data bytes, without the status word. */
		public byte[] getBytes()
		{
			return Arrays.copyOf(raw, Math.max(raw.length - 2, 0));
		}
	}

	/** The card as seen through its IsoDep link; the caller connects the link. */
	public static class Tag
	{
		private final IsoDep nfc;

		public Tag(final IsoDep nfc)
		{
			this.nfc = nfc;
		}

		/** Sends one command APDU and returns the raw answer. */
		protected byte[] transceive(final byte[] cmd) throws IOException
		{
			return nfc.transceive(cmd);
		}

		private Response send(final byte[] cmd)
		{
			try
			{
				return new Response(transceive(cmd));
			}
			catch (IOException e)
			{
				// 链路断开：当作卡拒绝（没有状态字）
				return new Response(new byte[0]);
			}
		}

		/** SELECT by DF name: 00 A4 04 00 Lc name 00 */
		public Response selectByName(final byte[] name)
		{
			final byte[] cmd = new byte[name.length + 6];
			cmd[1] = (byte) 0xA4;
			cmd[2] = 0x04;
			cmd[4] = (byte) name.length;
			System.arraycopy(name, 0, cmd, 5, name.length);
			return send(cmd);
		}

		/** READ BINARY of a short file, from offset 0: 00 B0 (80|sfi) 00 00 */
		public Response readBinary(final int sfi)
		{
			return send(new byte[] { 0x00, (byte) 0xB0, (byte) (0x80 | sfi), 0x00, 0x00 });
		}

		/** READ RECORD number index (from 1) of a short file: 00 B2 index (sfi<<3|4) 00 */
		public Response readRecord(final int sfi, final int index)
		{
			return send(new byte[] { 0x00, (byte) 0xB2, (byte) index, (byte) ((sfi << 3) | 0x04), 0x00 });
		}

		/** GET BALANCE: 80 5C 00 P2 04, P2 = 02 for the e-purse (EP), 01 for the e-deposit (ED) */
		public Response getBalance(final boolean isEP)
		{
			return send(new byte[] { (byte) 0x80, 0x5C, 0x00, (byte) (isEP ? 0x02 : 0x01), 0x04 });
		}
	}
}
