package rm.mx.coahuila.news;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import rm.mx.coahuila.R;

/**
 * Footer of the paged lists: a progress shown while more items may come.
 */
@EViewGroup(R.layout.item_loading)
public class LoadingItemView extends LinearLayout {

	@ViewById(R.id.loading_progress) protected View mProgress;

	public LoadingItemView(Context context) {
		super(context);
	}

	public void showContent(boolean show) {
		mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
