// Stand-in for Google Play services' ConnectionResult (not served by any registry; the real
// library talks to Google's services): only the SUCCESS code the app checks.
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
}
