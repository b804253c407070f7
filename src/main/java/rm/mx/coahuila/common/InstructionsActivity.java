/*
 * Walkthrough screen paging through five image-and-text fragments with a dot indicator. It runs in
 * two modes. Opened from the menu, close simply finishes. Otherwise, close records in private
 * preferences that the walkthrough was seen and opens the sections screen with its parent stack.
 * isAlreadyShown reads that same flag.
 */
package rm.mx.coahuila.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.NoTitle;
import org.androidannotations.annotations.ViewById;

import rm.mx.coahuila.R;
import rm.mx.coahuila.SectionsActivity_;

@NoTitle
@EActivity(R.layout.activity_instructions)
public class InstructionsActivity extends FragmentActivity {

	public static final String
		PROPERTY_ALREADY_SHOWN = "rm.mx.coahuila.common.InstructionsActivity.PROPERTY_ALREADY_SHOWN";

	public static final String
		EXTRA_FROM_MENU = "rm.mx.coahuila.common.InstructionsActivity.EXTRA_FROM_MENU";

	@ViewById(R.id.pager) protected ViewPager mPager;
	@ViewById(R.id.pageIndicator) protected CirclePageIndicator mIndicator;

	/**
	 * True only when CommonMenu starts this screen. A missing extra means the first-run flow.
	 */
	@Extra(EXTRA_FROM_MENU) protected boolean mIsFromMenu = false;

	@AfterViews
	protected void initPager() {
		mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				// Must stay in step with the cases in getItem.
				return 5;
			}

			@Override
			public Fragment getItem(int i) {
				// An index outside 0 to 4 keeps -1 for both ids, and the fragment then leaves its
				// views empty.
				int img = -1, str = -1;

				switch (i) {
					case 0:
						img = R.drawable.inst_0;
						str = R.string.inst_0;
						break;
					case 1:
						img = R.drawable.inst_1;
						str = R.string.inst_1;
						break;
					case 2:
						img = R.drawable.inst_2;
						str = R.string.inst_2;
						break;
					case 3:
						img = R.drawable.inst_3;
						str = R.string.inst_3;
						break;
					case 4:
						img = R.drawable.inst_4;
						str = R.string.inst_4;
						break;
				}

				return InstructionFragment_.builder()
					.ImageRes(img)
					.StringRes(str)
					.build();
			}

		});

		// Must run after the adapter is set, since the indicator reads its page count from the
		// pager.
		mIndicator.setViewPager(mPager);
	}

	@Click(R.id.close_inst)
	protected void onCloseInst() {
		if (mIsFromMenu) {
			finish();
		} else {
			// Calls the static getPreferences(Context) overload, not Activity.getPreferences(int).
			// commit writes synchronously, so the flag is stored before the next screen starts.
			getPreferences(this).edit()
				.putBoolean(PROPERTY_ALREADY_SHOWN, true)
				.commit();

			Intent nextIntent = new Intent(this, SectionsActivity_.class);
			// Starting through a task stack builds the sections screen's declared parent stack.
			TaskStackBuilder.create(this)
				.addNextIntentWithParentStack(nextIntent)
				.startActivities();
		}
	}

	/**
	 * False until the first-run close has been tapped.
	 */
	public static boolean isAlreadyShown(Context context) {
		return getPreferences(context).getBoolean(PROPERTY_ALREADY_SHOWN, false);
	}

	private static SharedPreferences getPreferences(Context context) {
		// One preferences file named after this class, so the writer and the reader share the same
		// store.
		return context.getSharedPreferences(InstructionsActivity.class.getSimpleName(), MODE_PRIVATE);
	}
}
