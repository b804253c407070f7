package rm.mx.coahuila.news;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;

import rm.mx.coahuila.R;
import rm.mx.coahuila.common.ListManager;
import rm.mx.coahuila.json.DownloadUtils;
import rm.mx.coahuila.json.News;

/**
 * The note of a push notification, loaded from the server by its id.
 */
@EActivity(R.layout.activity_details)
public class NotificationDetailsActivity extends NewsDetailsActivity {

	public static final String EXTRA_ID = "rm.mx.coahuila.news.NotificationDetailsActivity.EXTRA_ID";

	@Extra(EXTRA_ID) protected int mNoteId;

	@AfterViews
	@Background
	protected void loadNote() {
		try {
			showNote(DownloadUtils.load(
				ListManager.buildUrl("http://api.example/services/getNote?id=%1$s", mNoteId),
				News.class));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@UiThread
	protected void showNote(News note) {
		mServerId = note.getId();
		mTitle = note.getTitle();
		mDescription = note.getDescription();
		mContent = note.getText();
		mAgency = note.getAgency();
		mDate = note.getDate();
		mThumbnail = note.getThumbnail();
		mImage = note.getImage();
		mCaption = note.getCaption();
		mUrl = note.getUrl();
		mAuthor = note.Author;
		bindViews();
		sendViewed();
	}
}
