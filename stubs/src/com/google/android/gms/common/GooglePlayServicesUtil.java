// Stand-in for Google Play services' GooglePlayServicesUtil (not served by any registry; the
// real library talks to Google's services): always reports the services as available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {
	/**
	 * Always SUCCESS here; the real check inspects the device.
	 */
	public static int isGooglePlayServicesAvailable(Context c) {
		return ConnectionResult.SUCCESS;
	}

	public static boolean isUserRecoverableError(int code) {
		return code != ConnectionResult.SUCCESS;
	}

	public static Dialog getErrorDialog(int code, Activity a, int requestCode) {
		return new AlertDialog.Builder(a).setMessage("Google Play services: " + code).create();
	}
}
