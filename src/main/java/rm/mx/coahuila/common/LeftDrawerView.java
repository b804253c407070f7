/*
 * Drawer panel view inflated from its layout, with a click handler bound to one entry. The
 * two-argument constructor lets it be declared in XML.
 */
package rm.mx.coahuila.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;

import rm.mx.coahuila.R;

@EViewGroup(R.layout.common_left_drawer)
public class LeftDrawerView extends LinearLayout {

	public LeftDrawerView(Context context) {
		super(context);
	}

	public LeftDrawerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Click(R.id.cool_headlines)
	public void onClick() {

	}
}
