/*
 * Base screen for showing one news item. It receives the item's fields as intent extras and binds
 * the title, content, image and section into the injected views once layout is done. It can open
 * the system share chooser for a link. Right after injection, and off the UI thread, it reports
 * the view to the server by item id.
 */
package rm.mx.coahuila.common;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.ActionBarActivity;

import java.io.IOException;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.res.StringRes;

import rm.mx.coahuila.R;
import rm.mx.coahuila.json.DownloadUtils;
import rm.mx.coahuila.json.Viewed;
import rm.mx.coahuila.news.DetailsActivityViews;

@EActivity
public abstract class AbstractDetailsActivity extends ActionBarActivity {

	/**
	 * Intent extra keys. Callers must use these exact keys when filling the intent so the matching
	 * fields below get injected.
	 */
	public static final String
		EXTRA_SERVER_ID = "id",
		EXTRA_SECTION = "section",
		EXTRA_TITLE = "title",
		EXTRA_CONTENT = "content",
		EXTRA_AUTHOR = "author",
		EXTRA_AGENCY = "agency",
		EXTRA_DATE = "date",
		EXTRA_URL = "url",
		EXTRA_DESCRIPTION = "description",
		EXTRA_IMAGE = "image",
		EXTRA_THUMB = "thumbnail",
		EXTRA_CAPTION = "caption";

	/**
	 * Section and server id default to -1 when the extra is absent. A -1 id stops sendViewed from
	 * reporting.
	 */
	@Extra(EXTRA_SECTION) protected int mSection = -1;
	@Extra(EXTRA_SERVER_ID) protected int mServerId = -1;
	@Extra(EXTRA_TITLE) protected String mTitle;
	@Extra(EXTRA_CONTENT) protected String mContent;
	@Extra(EXTRA_AUTHOR) protected String mAuthor;
	@Extra(EXTRA_AGENCY) protected String mAgency;
	@Extra(EXTRA_DATE) protected String mDate;
	@Extra(EXTRA_URL) protected String mUrl;
	@Extra(EXTRA_DESCRIPTION) protected String mDescription;
	@Extra(EXTRA_IMAGE) protected String mImage;
	@Extra(EXTRA_THUMB) protected String mThumbnail;
	@Extra(EXTRA_CAPTION) protected String mCaption;
	@Bean protected DetailsActivityViews mViews;

	@StringRes(R.string.share_title) protected String mShareTitle;

	@Bean protected CommonMenu mCommonMenu;

	/**
	 * Section numbers used across the app. The radio menu item, for example, opens section 4.
	 */
	public static final int
		INTERNATIONAL = 0,
		NATIONAL = 1,
		ALL = 2,
		EDITORIAL = 3,
		FIRE = 4,
		INSPECTOR = 5,
		TECH = 6,
		ACTIVES = 7,
		ACTION = 8,
		CLOSE_UP = 9,
		EXTRA = 10,
		KIDS = 11,
		LOCAL = 12;

	/**
	 * Runs after the layout's views are injected. The views helper is only usable from this point
	 * on.
	 */
	@AfterViews
	public void bindViews() {
		mViews.title.setText(mTitle);
		mViews.bindContent(mContent);
		mViews.bindImage(mImage);
		mViews.bindSection(mSection);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	protected void share(String url, String title, String imgUrl) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
		// EXTRA_HTML_TEXT exists only from API 16, so older devices get just the plain text and
		// the subject.
		if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT) {
			// Positional format arguments put the url in the href and the title as the link text.
			sharingIntent.putExtra(Intent.EXTRA_HTML_TEXT, String.format("<a href=\"%2$s\">%1$s</a>", title, url));
		}
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		startActivity(Intent.createChooser(sharingIntent, mShareTitle));
	}

	/**
	 * AfterInject runs after the extras are in place, so mServerId already holds the intent value.
	 * Background keeps the network call off the UI thread.
	 */
	@AfterInject
	@Background
	protected void sendViewed() {
		if (mServerId > 0) {
			try {
				// The server's reply is parsed as Viewed and then discarded. Only the request
				// matters, and a failure is just printed.
				DownloadUtils.load(
					ListManager.buildUrl(
						"http://api.example/services/addNoteViewed?id=%1$s",
						mServerId),
					Viewed.class);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
