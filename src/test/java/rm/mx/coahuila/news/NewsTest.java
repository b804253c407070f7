/*
 * Drives the local news tab of the sections screen against StubServer. The first test waits for
 * the first page of items, scrolls to the end so the next page loads, and checks the ids and
 * titles of all seven items. It then opens the last item, waits for its view to be counted and
 * shares it through a chooser. loadFailuresAreIOExceptions expects DownloadUtils.load to throw
 * IOException for a null URL, for a section the server has no data for, and for the ticker read as
 * a news array.
 */
package rm.mx.coahuila.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import java.io.IOException;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import rm.mx.coahuila.R;
import rm.mx.coahuila.Screens;
import rm.mx.coahuila.json.DownloadUtils;
import rm.mx.coahuila.json.News;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NewsTest {

	@Test
	public void pagesLocalNewsAndOpensAndSharesOne() {
		FragmentActivity sections = (FragmentActivity) Screens.sections(new Intent());
		// FragmentPagerAdapter tags each of its fragments "android:switcher:<pager
		// id>:<position>", so this tag finds the fragment on page 0.
		ListFragment local = (ListFragment) sections.getSupportFragmentManager()
			.findFragmentByTag("android:switcher:" + R.id.sections_pager + ":0");
		ListView list = local.getListView();
		// StubServer's getNews returns up to five items from index (page - 1) * 5. Page 1 gives
		// items 0 to 4 and page 2 gives items 5 and 6, so five rows mean the first page has
		// arrived.
		Screens.await(() -> local.getListAdapter().getCount() >= 5);
		list.setSelection(list.getCount() - 1);
		// loading_progress is looked up inside the list, so the wait also requires that view to be
		// hidden once the second page is in.
		Screens.await(() -> local.getListAdapter().getCount() == 7
			&& list.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
		String ids = "";
		for (int i = 0; i < 7; i++) {
			ids += ((News) list.getItemAtPosition(i)).getId();
		}
		assertEquals("1234567", ids);
		assertEquals("Inauguran nuevo hospital en Saltillo", ((News) list.getItemAtPosition(0)).getTitle());
		News last = (News) list.getItemAtPosition(6);
		assertEquals("Alerta por heladas en la sierra de Arteaga", last.getTitle());
		String shown = Screens.texts(list);
		assertTrue(shown, shown.contains(last.getTitle()));

		int views = StubServer.viewCount(7);
		// getChildAt counts from the first visible row, so after scrolling, 6 minus
		// getFirstVisiblePosition picks the view of item 6.
		list.performItemClick(list.getChildAt(6 - list.getFirstVisiblePosition()), 6, 0);
		Activity details = Screens.follow();
		assertEquals(NewsDetailsActivity_.class, details.getClass());
		shown = Screens.texts(details.getWindow().getDecorView());
		assertTrue(shown, shown.contains("Local\n" + last.getTitle() + "\nSe esperan temperaturas bajo cero"));
		Screens.await(() -> StubServer.viewCount(7) == views + 1);

		shadowOf(details).clickMenuItem(R.id.menu_item_share);
		Intent chooser = Screens.nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the title, a space, and the note's link on assets.example ending in
		// its id, 7 here.
		assertEquals(last.getTitle() + " https://assets.example/notas/7", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void loadFailuresAreIOExceptions() throws Exception {
		Screens.app();
		assertThrowsIO(null);
		assertThrowsIO(new URL("http://api.example/services/getNews?section=99&page=1"));
		assertThrowsIO(new URL("http://api.example/services/getTicker"));
	}

	/**
	 * The test passes only when load throws IOException. A normal return fails with the URL as the
	 * message, which is "null" for the null URL; any other exception also fails the test.
	 */
	private static void assertThrowsIO(URL url) {
		try {
			DownloadUtils.load(url, News[].class);
			fail(String.valueOf(url));
		} catch (IOException expected) {
		}
	}
}
