package rm.mx.coahuila.twitter;

import android.view.View;
import android.widget.ListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rm.mx.coahuila.R;
import rm.mx.coahuila.common.AbstractBaseActivity;

@EActivity(R.layout.activity_twitter)
public class TwitterActivity extends AbstractBaseActivity {

	@ViewById(android.R.id.list) protected ListView mList;
	@ViewById(android.R.id.progress) protected View mProgress;
	@ViewById(android.R.id.empty) protected View mEmpty;

	@Bean protected TweetsListManager mManager;

	@AfterViews
	protected void initList() {
		mManager.setLoadingView(mList);
		mManager.setLoadingProgress(mProgress);
		mManager.setEmpty(mEmpty);
		mList.setAdapter(mManager.mAdapter);
		mManager.setScrollListener(mList);
		mManager.loadItems();
	}
}
