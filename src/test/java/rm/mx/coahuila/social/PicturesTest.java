/*
 * Tests the pictures section, which shows one gallery per page. Each gallery shows its title and a
 * caption for the current picture, with one visible thumbnail button per picture and the other
 * buttons gone. Tapping a thumbnail moves the ViewPager to that picture, and the next-page button
 * steps through the galleries until it turns invisible. When loading a section with no data fails,
 * the progress view is hidden and the previous and next picture buttons are enabled again.
 */
package rm.mx.coahuila.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import rm.mx.coahuila.R;
import rm.mx.coahuila.Screens;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PicturesTest {

	/**
	 * Thumbnail ids in order, so BUTTONS[i] is the button for picture i + 1; there are ten at
	 * most.
	 */
	private static final int[] BUTTONS = {R.id.pictures_1_pict, R.id.pictures_2_pict, R.id.pictures_3_pict,
		R.id.pictures_4_pict, R.id.pictures_5_pict, R.id.pictures_6_pict, R.id.pictures_7_pict,
		R.id.pictures_8_pict, R.id.pictures_9_pict, R.id.pictures_10_pict};

	/**
	 * Only showsTheGalleriesPageByPage sets this field, and text and awaitGallery read from it, so
	 * the other test uses neither.
	 */
	private Activity screen;

	@Test
	public void showsTheGalleriesPageByPage() {
		screen = Screens.sections(new Intent().putExtra("section", 3));
		awaitGallery("Boda Martínez-Garza", 4);
		assertEquals("Boda Martínez-Garza, foto 1", text(R.id.pictures_text));
		assertEquals(View.GONE, screen.findViewById(android.R.id.progress).getVisibility());

		screen.findViewById(R.id.pictures_3_pict).performClick();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pictures_image);
		// pictures_3_pict is the third button, so the zero-based pager index becomes 2.
		Screens.await(() -> pager.getCurrentItem() == 2);
		assertEquals("Boda Martínez-Garza, foto 3", text(R.id.pictures_text));

		View next = screen.findViewById(R.id.pictures_next_page);
		next.performClick();
		// StubServer's getSociety returns one gallery per page, the one at index page - 1, so each
		// click on next loads the following gallery.
		awaitGallery("Graduación Ateneo Fuente", 3);
		next.performClick();
		awaitGallery("Baby shower de Ana Sofía", 2);
		next.performClick();
		// Past the last gallery, page returns "[]" because its start index is beyond the list, and
		// the next button then becomes invisible.
		Screens.await(() -> next.getVisibility() == View.INVISIBLE);
	}

	@Test
	public void aFailedLoadGivesTheButtonsBack() {
		Screens.app();
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction()
			.add(android.R.id.content, PicturesFragment.getInstance(99)).commit();
		Screens.await(() -> host.findViewById(android.R.id.progress).getVisibility() == View.GONE
			&& host.findViewById(R.id.pictures_prev_pict).isEnabled());
		assertTrue(host.findViewById(R.id.pictures_next_pict).isEnabled());
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private void awaitGallery(String title, int pictures) {
		Screens.await(() -> title.equals(text(R.id.pictures_title)));
		for (int i = 0; i < BUTTONS.length; i++) {
			// For example, with pictures = 4, buttons 0 to 3 must be VISIBLE and buttons 4 to 9
			// GONE, not INVISIBLE.
			assertEquals(i < pictures ? View.VISIBLE : View.GONE, screen.findViewById(BUTTONS[i]).getVisibility());
		}
	}
}
