/*
 * Sends cloud-messaging receive broadcasts to the app and checks the notifications it posts and
 * the intent stack behind one. The test also checks that the registration id is kept per app
 * version. messageOpensNote expects nothing for a message without noteId. For a message with a
 * noteId it expects a notification with that id, whose pending intent puts SectionsActivity_ below
 * NotificationDetailsActivity_. registersOncePerVersion launches three times: the first launch
 * stores an id and the version code, the second keeps that id, and after the stored version is
 * changed the third gets a new id.
 */
package rm.mx.coahuila.gcm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.concurrent.ThreadPoolExecutor;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowNotificationManager;

import rm.mx.coahuila.R;
import rm.mx.coahuila.Screens;
import rm.mx.coahuila.SectionsActivity_;
import rm.mx.coahuila.common.InstructionsActivity;
import rm.mx.coahuila.news.NotificationDetailsActivity_;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PushTest {

	private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	@Test
	public void messageOpensNote() {
		Application app = Screens.app();
		ShadowNotificationManager nm = shadowOf(app.getSystemService(NotificationManager.class));
		app.sendBroadcast(new Intent(RECEIVE).putExtra("body", "Sin nota"));
		Screens.idle();
		assertEquals(0, nm.size());

		app.sendBroadcast(new Intent(RECEIVE).putExtra("noteId", "7").putExtra("body", "Heladas"));
		app.sendBroadcast(new Intent(RECEIVE).putExtra("noteId", "8").putExtra("body", "Lluvias"));
		Screens.idle();
		// Two notes are posted. Notification 7 is found by its note id and still carries its own
		// text, so the second message did not replace it.
		Notification n = nm.getNotification(7);
		assertEquals("Heladas", shadowOf(n).getContentText());
		// getSavedIntents returns the whole intent array of the activities PendingIntent, oldest
		// first, so stack[0] is the screen that sits under the details one.
		Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
		assertEquals(SectionsActivity_.class.getName(), stack[0].getComponent().getClassName());
		Intent last = stack[stack.length - 1];
		assertEquals(NotificationDetailsActivity_.class.getName(), last.getComponent().getClassName());
		// The extra key is the full class-qualified name. The note id arrives as the string "7"
		// but is read back as the int 7.
		assertEquals(7, last.getIntExtra("rm.mx.coahuila.news.NotificationDetailsActivity.EXTRA_ID", -1));

		TextView title = Screens.show(last).findViewById(R.id.details_title);
		// The title comes from the note loaded for id 7, not from the message body "Heladas", so
		// the test waits until that load finishes.
		Screens.await(() -> "Alerta por heladas en la sierra de Arteaga".equals(title.getText().toString()));
	}

	@Test
	public void registersOncePerVersion() throws Exception {
		Application app = Screens.app();
		app.getSharedPreferences(InstructionsActivity.class.getSimpleName(), 0).edit()
			.putBoolean(InstructionsActivity.PROPERTY_ALREADY_SHOWN, true).commit();
		// The registration state is read straight from the GCMManager_ preference file under its
		// full key names.
		SharedPreferences prefs = app.getSharedPreferences("GCMManager_", 0);
		String key = "rm.mx.coahuila.gcm.GCMManager.PROPERTY_REG_ID";
		String version = "rm.mx.coahuila.gcm.GCMManager.PROPERTY_APP_VERSION";
		Screens.launch(new Intent());
		Screens.await(() -> prefs.contains(key));
		String id = prefs.getString(key, null);
		assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode,
			prefs.getInt(version, -1));

		Screens.launch(new Intent());
		// The test waits until the AndroidAnnotations background executor is idle, so any second
		// registration would already have run before the ids are compared.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundExecutor.DEFAULT_EXECUTOR;
		Screens.await(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
		assertEquals(id, prefs.getString(key, null));

		// Once the stored version differs from the versionCode, the next launch registers again;
		// the await passes only when the stored id has changed.
		prefs.edit().putInt(version, 0).commit();
		Screens.launch(new Intent());
		Screens.await(() -> !id.equals(prefs.getString(key, null)));
	}
}
