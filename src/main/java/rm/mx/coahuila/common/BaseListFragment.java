/*
 * Base list fragment that loads items in pages as the user scrolls. A footer loading row is added,
 * and a scroll listener calls loadItems when the list end is reached and no load is marked
 * running. Each load takes the current page number and advances it, then runs on a background
 * thread through the subclass's synchronous loader. The subclass hides the footer from the UI
 * thread when no more items exist.
 */
package rm.mx.coahuila.common;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

import rm.mx.coahuila.news.LoadingItemView;
import rm.mx.coahuila.news.LoadingItemView_;

@EFragment
public abstract class BaseListFragment extends ListFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	protected LoadingItemView mLoadingView;
	protected OnEndListener mEndListener;
	/**
	 * Pages start at 1. Each loadItems call uses the current value and then increments it.
	 */
	protected int mPage = 1;
	/**
	 * While true, end-of-list events are ignored. Subclasses set it around their own loads.
	 */
	protected boolean mLoading = false;

	@AfterViews
	protected void bindAdapter() {
		setLoadingView();
	}

	@AfterViews
	protected void setScrollListener() {
		mEndListener = new OnEndListener() {

			@Override
			protected void onEndReached() {
				if (!mLoading) {
					loadItems();
				}
			}

		};

		getListView().setOnScrollListener(mEndListener);
	}

	protected void setLoadingView() {
		mLoadingView = LoadingItemView_.build(getActivity());
		getListView().addFooterView(mLoadingView);
	}

	protected void loadItems() {
		// Post-increment: the first call loads page 1 and leaves mPage at 2.
		loadItemsOnBackground(mPage++);
	}

	/**
	 * Moves the subclass's blocking fetch onto a worker thread.
	 */
	@Background
	protected void loadItemsOnBackground(int page) {
		syncLoadItemsOnBackground(page);
	}

	protected abstract void syncLoadItemsOnBackground(int page);

	/**
	 * Runs on the UI thread so background loaders can call it directly.
	 */
	@UiThread
	protected void hideLoadingFooter() {
		mLoadingView.showContent(false);
	}
}
