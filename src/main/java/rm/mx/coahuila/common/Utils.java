package rm.mx.coahuila.common;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

public class Utils {

	private Utils() {}

	public static void launchBrowser(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Copies each column of the cursor's row into the extra of the same index in keys.
	 */
	public static void putCursorStrings(Intent intent, Cursor cursor, String[] columns, String[] keys) {
		for (int i = 0; i < columns.length; i++) {
			intent.putExtra(keys[i], cursor.getString(cursor.getColumnIndexOrThrow(columns[i])));
		}
	}

	public static void putCursorLong(Intent intent, Cursor cursor, String column, String key) {
		intent.putExtra(key, cursor.getLong(cursor.getColumnIndexOrThrow(column)));
	}
}
