package rm.mx.coahuila.common;

import android.widget.AbsListView;

/**
 * Scroll listener that calls onEndReached whenever the last item of the list is in view.
 */
public abstract class OnEndListener implements AbsListView.OnScrollListener {

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			onEndReached();
		}
	}

	protected abstract void onEndReached();
}
