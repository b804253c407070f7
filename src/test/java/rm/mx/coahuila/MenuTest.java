package rm.mx.coahuila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import rm.mx.coahuila.common.InstructionsActivity;
import rm.mx.coahuila.common.InstructionsActivity_;
import rm.mx.coahuila.favorites.FavoritesActivity_;
import rm.mx.coahuila.twitter.TwitterActivity_;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MenuTest {

	@Test
	public void eachMenuItemStartsItsScreen() {
		Activity sections = Screens.sections(new Intent());
		Menu menu = shadowOf(sections).getOptionsMenu();
		Calendar c = Calendar.getInstance();
		String pdf = "http://newspaper.example/fotografias/fotosnoticias/" + c.get(Calendar.YEAR) + "/"
			+ (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH) + "/tapa.pdf";
		Object[][] items = {
			{R.id.menu_item_twitter, TwitterActivity_.class},
			{R.id.menu_item_favorites, FavoritesActivity_.class},
			{R.id.menu_item_radio, SectionsActivity_.class},
			{R.id.menu_item_facebook, "https://m.facebook.com/newspaper.page"},
			{R.id.menu_item_print, "https://docs.google.com/viewer?url=" + pdf},
			{R.id.menu_item_contact, ContactActivity_.class},
			{R.id.menu_item_instructions, InstructionsActivity_.class},
		};
		for (Object[] item : items) {
			assertTrue(menu.performIdentifierAction((Integer) item[0], 0));
			Intent started = Screens.nextStarted();
			if (item[1] instanceof Class) {
				assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
			} else {
				assertEquals(Intent.ACTION_VIEW, started.getAction());
				assertEquals(item[1], started.getDataString());
			}
			if (item[1] == SectionsActivity_.class) {
				assertEquals(4, started.getIntExtra("section", 0));
			} else if (item[1] == ContactActivity_.class) {
				String texts = Screens.texts(Screens.show(started).getWindow().getDecorView());
				for (int id : new int[] {R.string.contact_address, R.string.contact_phone, R.string.contact_email}) {
					assertTrue(texts.contains(sections.getString(id)));
				}
			} else if (item[1] == InstructionsActivity_.class) {
				assertTrue(started.getBooleanExtra(InstructionsActivity.EXTRA_FROM_MENU, false));
				Activity inst = Screens.show(started);
				inst.findViewById(R.id.close_inst).performClick();
				assertTrue(inst.isFinishing());
				assertNull(Screens.nextStarted());
			}
		}
	}
}
