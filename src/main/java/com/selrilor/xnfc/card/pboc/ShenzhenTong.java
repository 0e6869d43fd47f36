/*
 * Reads a Shenzhen Tong card over ISO 7816. It selects DFN_PSE and then the service application
 * named by DFN_SRV. If both selections succeed, it reads binary record 0x15 for card info, the
 * balance, and the log from record 0x18, then parses them into a new card. Otherwise it returns
 * null.
 */
package com.selrilor.xnfc.card.pboc;

import android.content.res.Resources;

import com.cyritro.mobi.R;
import com.selrilor.xnfc.tech.Iso7816;

import java.util.ArrayList;

final class ShenzhenTong extends PbocCard
{
	private static final byte[] DFN_SRV = {'P','A','Y','.','S','Z','T'};

	private ShenzhenTong(final Iso7816.Tag tag, final Resources res)
	{
		super(tag);
		this.name = res.getString(R.string.name_szt);
	}

	static final ShenzhenTong load(final Iso7816.Tag tag, final Resources res)
	{
		ShenzhenTong card = null;

		// The && means the service application is selected only after the first selection
		// succeeds.
		if (tag.selectByName(DFN_PSE).isOkey()
			&& tag.selectByName(ShenzhenTong.DFN_SRV).isOkey())
		{
			// Every read finishes before the card object is built, so the parse calls only work on
			// responses already fetched.
			final Iso7816.Response INFO = tag.readBinary(0x15), CASH = tag.getBalance(true);
			final ArrayList<byte[]> LOG = readLog(tag, 0x18);

			card = new ShenzhenTong(tag, res);
			card.parseBalance(CASH);
			card.parseInfo(INFO, 4, true);
			card.parseLog(LOG);
		}

		return (card);
	}
}
