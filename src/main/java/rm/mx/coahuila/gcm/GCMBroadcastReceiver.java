/*
 * Receives incoming GCM broadcasts and logs every extra. When a message carries both a "noteId"
 * and a "body", it posts a system notification. Tapping that notification opens the note-details
 * screen for that id, with the parent screens placed on the back stack.
 */
package rm.mx.coahuila.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.Set;

import org.androidannotations.annotations.EReceiver;
import org.androidannotations.annotations.SystemService;

import rm.mx.coahuila.common.NotificationBuilder;
import rm.mx.coahuila.news.NotificationDetailsActivity;
import rm.mx.coahuila.news.NotificationDetailsActivity_;

@EReceiver
public class GCMBroadcastReceiver extends BroadcastReceiver {
    private static final String EXTRA_MSG = "body";
    private static final String EXTRA_ID = "noteId";
    /**
     * AndroidAnnotations injects this field from the system notification service.
     */
    @SystemService protected NotificationManager mNotificationMgr;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
        String messageType = gcm.getMessageType(intent);
        // Only plain "gcm" data messages that have extras go on to the notification path. Any
        // other message type is ignored.
        if (extras != null && "gcm".equals(messageType)) {
            Log.d(getClass().getSimpleName(), extras.toString());
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                Log.d(getClass().getSimpleName(), key);
                Object obj = extras.get(key);
                Log.d(getClass().getSimpleName(), obj != null ? obj.toString() : "null");
            }
            // Both extras arrive as strings. If either one is missing, nothing is shown.
            String idStr = extras.getString(EXTRA_ID);
            String msg = extras.getString(EXTRA_MSG);
            if (msg != null && idStr != null) {
                // A noteId that is not a number makes Integer.valueOf throw a
                // NumberFormatException out of onReceive.
                int id = Integer.valueOf(idStr);
                sendNotification(context, id, msg);
            }
        }
    }

    private void sendNotification(Context context, int id, String msg) {
        Intent intent = new Intent(context, NotificationDetailsActivity_.class);
        intent.putExtra(NotificationDetailsActivity.EXTRA_ID, id);
        // The back stack comes from the target's declared parent. The note id is the request code,
        // so each note keeps its own PendingIntent and a repeated note updates its extras.
        PendingIntent pIntent = TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(intent)
                .getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification text is the raw "body" extra.
        Notification notification = NotificationBuilder.build(context, msg, pIntent, true);
        // The note id is also the notification id, so a second message with the same noteId
        // replaces the first notification instead of adding another.
        mNotificationMgr.notify(id, notification);
    }
}
