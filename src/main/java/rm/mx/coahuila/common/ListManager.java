/*
 * Reusable paging controller for list screens. A scroll listener calls loadItems at the list end,
 * which runs a subclass's synchronous loader for the current page on a background thread. The page
 * then advances, and an optional refresh listener is told. The optional progress, footer and empty
 * views are set by callers and changed only through UI-thread helpers that skip null views. reset
 * and setFirstPage restart numbering.
 */
package rm.mx.coahuila.common;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.net.MalformedURLException;
import java.net.URL;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

import rm.mx.coahuila.news.LoadingItemView;
import rm.mx.coahuila.news.LoadingItemView_;

@EBean
public abstract class ListManager {
	protected ListView mListView;
	protected View mLoadingProgress;
	protected LoadingItemView mLoadingView;
	protected View mEmpty;

	protected OnEndListener mEndListener;
	protected int mPage;
	/**
	 * Pages start at 0 unless setFirstPage changes this before loading.
	 */
	private int mFirstPage = 0;
	protected boolean mLoading;

	@RootContext protected Context mContext;

	{
		// The instance initializer sets mPage to mFirstPage, which is 0 at this point.
		reset();
	}

	public void reset() {
		mPage = mFirstPage;
		mLoading = false;
	}

	/**
	 * Also resets, so the next load uses the new first page. For example, setFirstPage(1) makes
	 * the first load page 1.
	 */
	public void setFirstPage(int first) {
		mFirstPage = first;
		reset();
	}

	public void setScrollListener(AbsListView listView) {
		// End-of-list events do nothing while mLoading is true. Subclasses set it during their
		// fetches.
		mEndListener = new OnEndListener() {

			@Override
			protected void onEndReached() {
				if (!mLoading) {
					loadItems();
				}
			}

		};

		listView.setOnScrollListener(mEndListener);
	}

	public void setLoadingView(ListView listView) {
		mListView = listView;
		mLoadingView = LoadingItemView_.build(mContext);
		// The footer row is created with the bean's root context.
		mListView.addFooterView(mLoadingView);
	}

	public void setLoadingProgress(View view) {
		mLoadingProgress = view;
	}

	public void setEmpty(View view) {
		mEmpty = view;
	}

	private OnRefreshListener mRefreshListener;

	public void setOnRefreshListener(
			OnRefreshListener listener) {
		mRefreshListener = listener;
	}

	public static interface OnRefreshListener {

		void onRefresh();

	}

	public void loadItems() {
		// Post-increment: starting at 0, this loads page 0 and leaves mPage at 1.
		loadItemsOnBackground(mPage++);
		// Called right after the background load is queued, not when it finishes.
		if (mRefreshListener != null) {
			mRefreshListener.onRefresh();
		}
	}

	@Background
	protected void loadItemsOnBackground(int page) {
		syncLoadItemsOnBackground(page);
	}

	/**
	 * No-op default. Subclasses override it with the blocking fetch for one page.
	 */
	protected synchronized void syncLoadItemsOnBackground(int page) {}

	/**
	 * Formats the arguments into the pattern. It returns null, after printing the trace, when the
	 * result is not a valid URL.
	 */
	public static URL buildUrl(String format, Object... args) {
		URL url = null;
		try { url = new URL(String.format(format, args)); }
		catch (MalformedURLException e) { e.printStackTrace(); }
		return url;
	}

	/**
	 * The UI-thread helpers below can be called from the background loader and do nothing when
	 * their view was never set.
	 */
	@UiThread
	protected void hideLoadingProgress() {
		if (mLoadingProgress != null) {
			mLoadingProgress.setVisibility(View.GONE);
		}
	}

	@UiThread
	protected void hideLoadingFooter() {
		if (mLoadingView != null) {
			mLoadingView.showContent(false);
		}
	}

	@UiThread
	protected void setEmptyVisibility(int visibility) {
		if (mEmpty != null) {
			mEmpty.setVisibility(visibility);
		}
	}
}
