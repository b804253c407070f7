package rm.mx.coahuila.news;

import android.content.Context;

import org.androidannotations.annotations.EViewGroup;

import rm.mx.coahuila.R;
import rm.mx.coahuila.common.BaseSimpleItemView;

/**
 * Row of the lists: a thumbnail and a title.
 */
@EViewGroup(R.layout.item_simple)
public class NewsItemView extends BaseSimpleItemView {

	public NewsItemView(Context context) {
		super(context);
	}
}
