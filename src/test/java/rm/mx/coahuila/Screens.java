package rm.mx.coahuila;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import rm.mx.coahuila.radio.RadioService;
import rm.mx.coahuila.radio.RadioService_;

import stubserver.StubServer;

/**
 * The host's part for tests and the start: the stub server, the launcher, activities that the app
 * starts, and waiting for background work.
 */
public class Screens {

	/** The radio service that the host created for binding in this test. */
	public static RadioService radio;

	public static Application app() {
		StubServer.start();
		return RuntimeEnvironment.getApplication();
	}

	/** Creates the radio service when a screen binds it, as the host does. */
	private static void hostServices() {
		if (radio == null || radio.getApplication() != app()) {
			radio = Robolectric.buildService(RadioService_.class).create().get();
			shadowOf(app()).setComponentNameAndServiceForBindService(
				new ComponentName(app(), RadioService_.class), radio.onBind(null));
		}
	}

	/** Starts the activity that the manifest names as the launcher, as the host does. */
	public static Activity launch(Intent extras) {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		return show(launch.putExtras(extras));
	}

	/** The sections screen with the extras, past the first-start walkthrough (its close button). */
	public static Activity sections(Intent extras) {
		launch(extras);
		follow().findViewById(R.id.close_inst).performClick();
		nextStarted();
		return launch(extras);
	}

	@SuppressWarnings("unchecked")
	public static Activity show(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			hostServices();
			Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The activity that the app started last, shown. */
	public static Activity follow() {
		Intent next = nextStarted();
		if (next == null) {
			fail("no activity was started");
		}
		return show(next);
	}

	public static Intent nextStarted() {
		return shadowOf(app()).getNextStartedActivity();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	public static void await(Callable<Boolean> condition) {
		try {
			for (int i = 0; i < 500; i++) {
				idle();
				if (condition.call()) {
					return;
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		fail("timed out");
	}

	/** The texts of the shown TextViews, in order. */
	public static String texts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		StringBuilder out = new StringBuilder();
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}
}
