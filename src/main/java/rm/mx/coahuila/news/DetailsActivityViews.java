package rm.mx.coahuila.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DrawableRes;
import org.androidannotations.annotations.res.StringArrayRes;

import rm.mx.coahuila.R;
import rm.mx.coahuila.common.RemoteImageLoaderUtils;

/**
 * The views of the details screens (layout activity_details).
 */
@EBean
public class DetailsActivityViews {

	@ViewById(R.id.details_title) public TextView title;
	@ViewById(R.id.details_content) protected TextView mContent;
	@ViewById(R.id.details_image) protected ImageView mImage;
	@ViewById(R.id.details_section) protected TextView mSection;

	/**
	 * Indexed by the section codes of AbstractDetailsActivity.
	 */
	@StringArrayRes(R.array.section_names) protected String[] mSectionNames;
	@DrawableRes(R.drawable.news_placeholder) protected Drawable mPlaceholder;
	@RootContext protected Context mContext;

	public void bindContent(String content) {
		mContent.setText(content != null ? Html.fromHtml(content) : null);
	}

	public void bindImage(String image) {
		if (image != null && image.length() > 0) {
			RemoteImageLoaderUtils.getImageLoader(mContext, mPlaceholder).loadImage(image, mImage, mPlaceholder);
		} else {
			mImage.setImageDrawable(mPlaceholder);
		}
	}

	public void bindSection(int section) {
		mSection.setText(0 <= section && section < mSectionNames.length ? mSectionNames[section] : null);
	}
}
