/*
 * One instructions page showing an image and a text, each given as a resource id argument.
 */
package rm.mx.coahuila.common;

import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import rm.mx.coahuila.R;

@EFragment(R.layout.fragment_instruction)
public class InstructionFragment extends Fragment {

	@ViewById(R.id.image) protected ImageView mImage;
	@ViewById(R.id.text) protected TextView mText;

	/**
	 * Field names match the generated builder methods. The -1 default, or any id not above 0,
	 * leaves that view unchanged.
	 */
	@FragmentArg protected int ImageRes = -1;
	@FragmentArg protected int StringRes = -1;

	@AfterViews
	protected void initImage() {
		if (0 < ImageRes) {
			mImage.setImageResource(ImageRes);
		}

		if (0 < StringRes) {
			mText.setText(StringRes);
		}
	}

}
