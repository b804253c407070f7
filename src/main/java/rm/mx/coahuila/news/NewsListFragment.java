package rm.mx.coahuila.news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;

import rm.mx.coahuila.R;
import rm.mx.coahuila.common.AbstractDetailsActivity;
import rm.mx.coahuila.common.BaseListFragment;
import rm.mx.coahuila.common.ListManager;
import rm.mx.coahuila.json.DownloadUtils;
import rm.mx.coahuila.json.News;

/**
 * News of one section, a page at a time as the list is scrolled to its end.
 */
@EFragment(R.layout.fragment_news_list)
public class NewsListFragment extends BaseListFragment {

	private static final String URL = "http://api.example/services/getNews?section=%1$d&page=%2$d";

	/**
	 * One of the section codes of AbstractDetailsActivity.
	 */
	@FragmentArg protected int mSection;

	private ArrayAdapter<News> mAdapter;

	@AfterViews
	protected void initAdapter() {
		mAdapter = new ArrayAdapter<News>(getActivity(), 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				NewsItemView view = convertView != null ? (NewsItemView) convertView : NewsItemView_.build(getContext());
				News news = getItem(position);
				view.bind(news.getTitle(), news.getThumbnail());
				return view;
			}
		};
		setListAdapter(mAdapter);
	}

	@Override
	protected void loadItems() {
		mLoading = true;
		super.loadItems();
	}

	@Override
	protected void syncLoadItemsOnBackground(int page) {
		try {
			News[] news = DownloadUtils.load(ListManager.buildUrl(URL, mSection, page), News[].class);
			if (news.length > 0) {
				addNews(news);
			} else {
				// the last page: mLoading stays set, so no more pages are asked for
				hideLoadingFooter();
			}
		} catch (IOException e) {
			e.printStackTrace();
			hideLoadingFooter();
		}
	}

	@UiThread
	protected void addNews(News[] news) {
		mAdapter.addAll(news);
		mLoading = false;
	}

	@ItemClick(android.R.id.list)
	protected void onItemClicked(News news) {
		// the loading footer has no item
		if (news != null) {
			Intent intent = new Intent(getActivity(), NewsDetailsActivity_.class);
			news.fillDetailsIntent(intent);
			intent.putExtra(AbstractDetailsActivity.EXTRA_SECTION, mSection);
			startActivity(intent);
		}
	}
}
