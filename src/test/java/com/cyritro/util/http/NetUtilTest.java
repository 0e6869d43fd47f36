/*
 * Checks NetUtil.getNetworkState against Robolectric's shadow ConnectivityManager, replacing its
 * Wi-Fi and mobile NetworkInfo entries step by step. Wi-Fi is reported when both are connected and
 * mobile when only mobile is. NETWORN_NONE covers both being disconnected and a missing mobile
 * entry.
 */
package com.cyritro.util.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {

	@Test
	public void networkStateFollowsConnectivity() {
		Context context = RuntimeEnvironment.getApplication();
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, State.CONNECTED));
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, State.CONNECTED));
		// With both networks connected, Wi-Fi wins, so it takes precedence over mobile.
		assertEquals(NetUtil.NETWORN_WIFI, NetUtil.getNetworkState(context));
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, State.DISCONNECTED));
		assertEquals(NetUtil.NETWORN_MOBILE, NetUtil.getNetworkState(context));
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, State.DISCONNECTED));
		assertEquals(NetUtil.NETWORN_NONE, NetUtil.getNetworkState(context));
		// a device without a mobile radio has no mobile network info
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertEquals(NetUtil.NETWORN_NONE, NetUtil.getNetworkState(context));
	}

	/**
	 * Keeps DetailedState in step with State, so the info reads as connected or disconnected
	 * whichever of the two is checked; the subtype is 0 and the network is marked available.
	 */
	private static NetworkInfo info(int type, State state) {
		DetailedState detail = state == State.CONNECTED ? DetailedState.CONNECTED : DetailedState.DISCONNECTED;
		return ShadowNetworkInfo.newInstance(detail, type, 0, true, state);
	}
}
