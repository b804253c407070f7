/*
 * Opens the Twitter screen from the sections menu and reads its manager, adapter and views through
 * their fields. The test checks that scrolling loads a second page, giving seven tweets in order
 * with the progress and empty views gone. It then clears the adapter and loads from page 9,
 * expecting the empty view.
 */
package rm.mx.coahuila.twitter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import rm.mx.coahuila.R;
import rm.mx.coahuila.Screens;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TwitterTest {

	@Test
	public void pagesTweetsAndShowsEmptyAnswer() {
		shadowOf(Screens.sections(new Intent())).clickMenuItem(R.id.menu_item_twitter);
		TwitterActivity a = (TwitterActivity) Screens.follow();
		Screens.await(() -> a.mManager.mAdapter.getCount() >= 5);
		// Selecting the last row is what brings in the next page of tweets.
		a.mList.setSelection(a.mList.getCount() - 1);
		Screens.await(() -> a.mManager.mAdapter.getCount() == 7
			&& a.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
		assertEquals(View.GONE, a.mProgress.getVisibility());
		assertEquals(View.GONE, a.mEmpty.getVisibility());
		assertEquals("Cierre vial en bulevar Carranza por obras esta noche.\n"
			+ "Metrobús Laguna amplía su horario el fin de semana.\n"
			+ "Anuncian 800 empleos en la industria siderúrgica.\n"
			+ "Heladas en la sierra de Arteaga, tome precauciones.\n"
			+ "¡Nos vemos el viernes en el Francisco I. Madero!\n"
			+ "Texas aprueba nuevo puente internacional.\n"
			+ "Arranca la Feria del Libro en Saltillo.\n", Screens.texts(a.mList));

		a.mManager.mAdapter.clear();
		// StubServer serves tweets from index page * 5, five at a time, so page 9 starts at item
		// 45, past the seven items here, and returns "[]".
		a.mManager.setFirstPage(9);
		a.mManager.loadItems();
		Screens.await(() -> a.mEmpty.getVisibility() == View.VISIBLE);
	}
}
