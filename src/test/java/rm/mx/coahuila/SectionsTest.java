package rm.mx.coahuila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import rm.mx.coahuila.common.InstructionsActivity;
import rm.mx.coahuila.common.InstructionsActivity_;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SectionsTest {

	@Test
	public void firstStartShowsTheWalkthroughThenTheSectionsWithTicker() {
		assertTrue(Screens.launch(new Intent()).isFinishing());
		Activity inst = Screens.follow();
		assertEquals(InstructionsActivity_.class, inst.getClass());
		assertEquals(5, ((ViewPager) inst.findViewById(R.id.pager)).getAdapter().getCount());
		inst.findViewById(R.id.close_inst).performClick();
		assertTrue(InstructionsActivity.isAlreadyShown(inst));
		assertEquals(SectionsActivity_.class.getName(), Screens.nextStarted().getComponent().getClassName());

		Activity sections = Screens.launch(new Intent());
		assertFalse(sections.isFinishing());
		assertEquals(0, ((ViewPager) sections.findViewById(R.id.sections_pager)).getCurrentItem());
		TextView ticker = sections.findViewById(R.id.ticker);
		Screens.await(() -> ticker.getText().length() > 0);
		assertEquals("Saltillo 24°C · Torreón 28°C · Monclova 26°C · Inauguran hospital en Saltillo · Saraperos estrenan uniforme",
			ticker.getText().toString());

		Activity radio = Screens.launch(new Intent().putExtra("section", 4));
		assertEquals(4, ((ViewPager) radio.findViewById(R.id.sections_pager)).getCurrentItem());
		assertTrue(radio.findViewById(R.id.radio_btn_switch).isShown());
	}
}
