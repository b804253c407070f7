package rm.mx.coahuila.common;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import rm.mx.coahuila.R;

/**
 * Builds the app's notifications: its icon and name, the text, and the intent opened by a tap.
 */
public class NotificationBuilder {

	private NotificationBuilder() {}

	public static Notification build(Context context, String text, PendingIntent intent) {
		return build(context, text, intent, false);
	}

	public static Notification build(Context context, String text, PendingIntent intent, boolean autoCancel) {
		return new NotificationCompat.Builder(context)
			.setSmallIcon(R.drawable.ic_launcher)
			.setContentTitle(context.getString(R.string.app_name))
			.setContentText(text)
			.setContentIntent(intent)
			.setAutoCancel(autoCancel)
			.build();
	}
}
