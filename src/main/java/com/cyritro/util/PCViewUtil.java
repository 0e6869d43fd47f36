/*
 * Cancels a progress dialog only when it exists and is showing, so null is accepted.
 */
package com.cyritro.util;

import android.app.ProgressDialog;

public class PCViewUtil {

	public static void cancelProgressDialog(ProgressDialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}
}
