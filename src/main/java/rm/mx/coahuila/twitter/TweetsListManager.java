package rm.mx.coahuila.twitter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.io.IOException;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

import rm.mx.coahuila.common.ListManager;
import rm.mx.coahuila.json.DownloadUtils;
import rm.mx.coahuila.json.Tweet;
import rm.mx.coahuila.news.NewsItemView;
import rm.mx.coahuila.news.NewsItemView_;

/**
 * Pages of the paper's tweets for the Twitter screen's list.
 */
@EBean
public class TweetsListManager extends ListManager {

	private static final String URL = "http://api.example/services/getTweets?page=%1$d";

	protected ArrayAdapter<Tweet> mAdapter;

	@AfterInject
	protected void initAdapter() {
		mAdapter = new ArrayAdapter<Tweet>(mContext, 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				NewsItemView view = convertView != null ? (NewsItemView) convertView : NewsItemView_.build(getContext());
				Tweet tweet = getItem(position);
				view.bind(tweet.Text, tweet.Author != null ? tweet.Author.Image : null);
				return view;
			}
		};
	}

	@Override
	public void loadItems() {
		mLoading = true;
		super.loadItems();
	}

	@Override
	protected synchronized void syncLoadItemsOnBackground(int page) {
		try {
			showTweets(DownloadUtils.load(buildUrl(URL, page), Tweet[].class));
		} catch (IOException e) {
			e.printStackTrace();
			hideLoadingFooter();
		}
		hideLoadingProgress();
	}

	@UiThread
	protected void showTweets(Tweet[] tweets) {
		mAdapter.addAll(tweets);
		// an empty page is the last one: mLoading stays set, so no more pages are asked for
		mLoading = tweets.length == 0;
		if (mAdapter.isEmpty()) {
			setEmptyVisibility(View.VISIBLE);
		} else if (mLoading) {
			hideLoadingFooter();
		}
	}
}
