/*
 * Tests the favourites flow against StubServer, and the URI and row rules of FavoritesProvider
 * through a ContentResolver. addListOpenRemove opens an entry from the sections list and adds it
 * as a favourite from the news screen. It then opens that favourite from the favourites list and
 * removes it from the details screen, using StubServer's view counts to confirm that both news
 * screens reported a view. providerRules rejects URIs of the wrong shape, deletes rows by their
 * row URIs and checks which row is left.
 */
package rm.mx.coahuila.favorites;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import rm.mx.coahuila.R;
import rm.mx.coahuila.Screens;
import rm.mx.coahuila.common.InstructionsActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FavoritesTest {

	private static final String TITLE = "Llega la Feria del Libro a Coahuila";

	/**
	 * The test waits until the adapter has more than position items before clicking. getChildAt
	 * counts from the first visible row, so the clicked view matches position only while the list
	 * is scrolled to the top.
	 */
	private static ListView tap(Activity a, int position) {
		ListView list = a.findViewById(android.R.id.list);
		Screens.await(() -> list.getAdapter().getCount() > position);
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		return list;
	}

	@Test
	public void addListOpenRemove() {
		// commit writes synchronously, so the already-shown flag is stored in
		// InstructionsActivity's preference file before the launch below can read it.
		Screens.app().getSharedPreferences(InstructionsActivity.class.getSimpleName(), 0).edit()
			.putBoolean(InstructionsActivity.PROPERTY_ALREADY_SHOWN, true).commit();
		Activity sections = Screens.launch(new Intent());
		tap(sections, 2);
		// The base count is read before the news screen opens. The count should be one higher once
		// that screen has reported its view, and two higher once the favourites details screen has
		// reported one as well.
		int views = StubServer.viewCount(3);
		Activity news = Screens.follow();
		shadowOf(news).clickMenuItem(R.id.menu_item_add_favorite);
		Screens.await(() -> StubServer.viewCount(3) == views + 1);

		shadowOf(sections).clickMenuItem(R.id.menu_item_favorites);
		Activity favorites = Screens.follow();
		// Starting an activity is only recorded under Robolectric, so the details intent is read
		// with Screens.nextStarted and then opened with Screens.show.
		ListView list = tap(favorites, 0);
		// Robolectric gives each test a fresh application and database, so only the favourite
		// added above is expected here.
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(Screens.texts(list).contains(TITLE));
		Intent intent = Screens.nextStarted();
		assertEquals(TITLE, intent.getStringExtra("title"));
		assertEquals(3, intent.getIntExtra("id", -1));

		Activity details = Screens.show(intent);
		assertTrue(Screens.texts(details.getWindow().getDecorView()).contains(TITLE));
		Screens.await(() -> StubServer.viewCount(3) == views + 2);
		shadowOf(details).clickMenuItem(R.id.menu_item_remove_favorite);
		assertTrue(details.isFinishing());
		Screens.await(() -> list.getAdapter().getCount() == 0);
		// A visible android.R.id.empty shows that the screen switches to its empty view, which is
		// more than the adapter count reaching zero.
		assertEquals(View.VISIBLE, favorites.findViewById(android.R.id.empty).getVisibility());
	}

	@Test
	public void providerRules() {
		ContentResolver cr = Screens.app().getContentResolver();
		// A path segment below the table URI that is not a row id must make query throw.
		assertThrows(IllegalArgumentException.class,
			() -> cr.query(Uri.withAppendedPath(FavoritesProvider.URI, "x"), null, null, null, null));
		ContentValues row = new ContentValues();
		row.put(FavoritesProviderContract.TITLE, "T");
		// Insert accepts only the table URI, so inserting at a row URI must throw.
		assertThrows(IllegalArgumentException.class,
			() -> cr.insert(ContentUris.withAppendedId(FavoritesProvider.URI, 1), row));
		// The three inserted rows are identical, and only the third id is kept, so the later query
		// can check that this row survives.
		Uri first = cr.insert(FavoritesProvider.URI, row);
		Uri second = cr.insert(FavoritesProvider.URI, row);
		long third = ContentUris.parseId(cr.insert(FavoritesProvider.URI, row));
		assertEquals(1, cr.delete(first, null, null));
		// The row URI and the selection are combined here. Both the second and third rows have
		// title T, so a count of 1 shows that the selection narrows the row id instead of
		// replacing it, which would have deleted 2 rows.
		assertEquals(1, cr.delete(second, FavoritesProviderContract.TITLE + " = ?", new String[]{"T"}));
		try (Cursor c = cr.query(FavoritesProvider.URI, null, null, null, null)) {
			assertEquals(1, c.getCount());
			c.moveToFirst();
			assertEquals(third, c.getLong(c.getColumnIndex(FavoritesProviderContract._ID)));
		}
	}
}
