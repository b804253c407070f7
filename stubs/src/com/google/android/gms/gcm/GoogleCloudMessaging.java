// Stand-in for Google Play services' GoogleCloudMessaging (not served by any registry; the
// real one talks to Google's push service): reads the message type from the intent and hands
// out a locally made registration id.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
	private static GoogleCloudMessaging instance;

	public static synchronized GoogleCloudMessaging getInstance(Context c) {
		if (instance == null) {
			instance = new GoogleCloudMessaging();
		}
		return instance;
	}

	public String getMessageType(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type != null ? type : "gcm";
	}

	/**
	 * Made up locally; the real call registers with Google's servers.
	 */
	public String register(String... senderIds) throws IOException {
		if (senderIds == null || senderIds.length == 0) {
			throw new IOException("MISSING_SENDER");
		}
		StringBuilder sb = new StringBuilder();
		for (String id : senderIds) {
			sb.append(id).append(':');
		}
		return sb.append(UUID.randomUUID()).toString();
	}
}
