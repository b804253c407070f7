package rm.mx.coahuila;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringArrayRes;

import rm.mx.coahuila.common.AbstractBaseActivity;
import rm.mx.coahuila.common.AbstractDetailsActivity;
import rm.mx.coahuila.common.InstructionsActivity;
import rm.mx.coahuila.common.InstructionsActivity_;
import rm.mx.coahuila.common.ListManager;
import rm.mx.coahuila.common.MarqueeLayout;
import rm.mx.coahuila.gcm.GCMManager;
import rm.mx.coahuila.json.DownloadUtils;
import rm.mx.coahuila.json.Ticker;
import rm.mx.coahuila.news.NewsListFragment_;
import rm.mx.coahuila.radio.RadioFragment_;
import rm.mx.coahuila.social.PicturesFragment;

/**
 * The main screen: the sections in a pager, the news ticker above them and the drawer. The first
 * start shows the walkthrough instead.
 */
@EActivity(R.layout.activity_sections)
public class SectionsActivity extends AbstractBaseActivity {

	/**
	 * Section code of the society galleries on the paper's server.
	 */
	private static final int SOCIETY = 3;

	private static final long TICKER_SPEED = 10;

	@Extra("section") protected int mSection = 0;

	@ViewById(R.id.sections_pager) protected ViewPager mPager;
	@ViewById(R.id.marquee) protected MarqueeLayout mMarquee;
	@ViewById(R.id.ticker) protected TextView mTicker;

	@StringArrayRes(R.array.sections_titles) protected String[] mTitles;

	@Bean protected GCMManager mGcmManager;

	@AfterViews
	protected void initSections() {
		if (!InstructionsActivity.isAlreadyShown(this)) {
			InstructionsActivity_.intent(this).start();
			finish();
			return;
		}

		mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return mTitles.length;
			}

			@Override
			public CharSequence getPageTitle(int i) {
				return mTitles[i];
			}

			@Override
			public Fragment getItem(int i) {
				switch (i) {
					case 0:
						return NewsListFragment_.builder().mSection(AbstractDetailsActivity.LOCAL).build();
					case 1:
						return NewsListFragment_.builder().mSection(AbstractDetailsActivity.NATIONAL).build();
					case 2:
						return NewsListFragment_.builder().mSection(AbstractDetailsActivity.INTERNATIONAL).build();
					case 3:
						return PicturesFragment.getInstance(SOCIETY);
					default:
						return new RadioFragment_();
				}
			}
		});
		mPager.setCurrentItem(mSection);
		loadTicker();
	}

	@Background
	protected void loadTicker() {
		try {
			showTicker(DownloadUtils.load(
				ListManager.buildUrl("http://api.example/services/getTicker"), Ticker.class).Text);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@UiThread
	protected void showTicker(String text) {
		mTicker.setText(text);
		mMarquee.notifyContentChanged();
		mMarquee.setSpeed(TICKER_SPEED);
		mMarquee.startAnimation();
	}
}
