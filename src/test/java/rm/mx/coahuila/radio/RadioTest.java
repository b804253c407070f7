/*
 * Tests the radio switch on section 4 of the sections screen together with RadioService, and also
 * tests PlsParser. The first test turns the radio on and waits for playback with a foreground
 * notification. It follows that notification back to section 4, then turns the radio off and
 * checks that the foreground state is gone. The second test switches twice in a row and expects
 * nothing to play. It then switches on and leaves the screen, expecting playback to go on, and a
 * new screen to show the switch checked and stop the radio.
 */
package rm.mx.coahuila.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.ToggleButton;

import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;

import org.androidannotations.api.BackgroundExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import rm.mx.coahuila.R;
import rm.mx.coahuila.Screens;
import rm.mx.coahuila.SectionsActivity_;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RadioTest {

	@Test
	public void switchPlaysTheRadioInTheForegroundAndStops() throws Exception {
		View radioSwitch = Screens.sections(new Intent().putExtra("section", 4)).findViewById(R.id.radio_btn_switch);
		RadioService radio = Screens.radio;

		radioSwitch.performClick();
		Screens.await(() -> shadowOf(radio).getLastForegroundNotification() != null && radio.isPlaying());
		Notification notification = shadowOf(radio).getLastForegroundNotification();
		assertEquals("Radio", shadowOf(notification).getContentText());
		// Sending the content intent records a start of SectionsActivity_ carrying section 4, the
		// section the test opened.
		notification.contentIntent.send();
		Intent opened = Screens.nextStarted();
		assertEquals(SectionsActivity_.class.getName(), opened.getComponent().getClassName());
		assertEquals(4, opened.getIntExtra("section", -1));

		radioSwitch.performClick();
		Screens.await(() -> !radio.isPlaying());
		assertTrue(shadowOf(radio).isForegroundStopped());
		assertNull(shadowOf(radio).getLastForegroundNotification());
	}

	@Test
	public void switchingOffOrLeavingBeforeTheStreamStarts() throws Exception {
		Screens.sections(new Intent());
		// An ActivityController is used here so that the test can pause and stop this screen
		// later, while the radio is still starting.
		ActivityController<SectionsActivity_> screen = Robolectric.buildActivity(SectionsActivity_.class,
			new Intent().putExtra("section", 4)).setup().visible();
		Screens.idle();
		RadioService radio = Screens.radio;
		View radioSwitch = screen.get().findViewById(R.id.radio_btn_switch);
		ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundExecutor.DEFAULT_EXECUTOR;

		// The second click turns the radio off before the stream can start. Draining the
		// background pool and waiting one more second gives a late start time to show up as
		// playing.
		radioSwitch.performClick();
		radioSwitch.performClick();
		Screens.await(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
		Thread.sleep(1000);
		Screens.idle();
		assertFalse(radio.isPlaying());
		assertNull(shadowOf(radio).getLastForegroundNotification());

		radioSwitch.performClick();
		// Leaving the screen while the stream starts must not make the service stop itself, and
		// playback must still begin.
		screen.pause().stop();
		assertFalse(shadowOf(radio).isStoppedBySelf());
		Screens.await(() -> shadowOf(radio).getLastForegroundNotification() != null && radio.isPlaying());
		// A new launch on section 4 shows the switch as checked, so the screen reflects the state
		// of the running service, and clicking it stops playback.
		ToggleButton shown = Screens.launch(new Intent().putExtra("section", 4)).findViewById(R.id.radio_btn_switch);
		assertTrue(shown.isChecked());
		shown.performClick();
		Screens.await(() -> !radio.isPlaying());
	}

	@Test
	public void plsGivesItsUrlsOrNothing() {
		Screens.app();
		// The expected URL is the File1 entry of the playlist body that StubServer serves for
		// /pls/XEAJAMAAC.pls.
		assertEquals(Collections.singletonList("http://playerservices.streamtheworld.com/stream/XEAJAMAAC.aac"),
			new PlsParser("http://playerservices.streamtheworld.com/pls/XEAJAMAAC.pls").getUrls());
		// StubServer answers 404 for /nothing.pls. getUrls gives an empty list rather than
		// throwing, both for that answer and for the unknown host.
		assertTrue(new PlsParser("http://api.example/nothing.pls").getUrls().isEmpty());
		assertTrue(new PlsParser("http://unknown.example/radio.pls").getUrls().isEmpty());
	}
}
