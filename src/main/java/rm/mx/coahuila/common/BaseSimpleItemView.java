/*
 * Base item row with a title and a remote image. bind sets the text and loads the image through
 * one lazily created loader shared by every instance, falling back to the placeholder drawable.
 */
package rm.mx.coahuila.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ignition.support.images.remote.RemoteImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DrawableRes;

import rm.mx.coahuila.R;

@EViewGroup
public abstract class BaseSimpleItemView extends LinearLayout {

	@ViewById(R.id.item_image) protected ImageView image;
	@ViewById(R.id.item_title) protected TextView title;
	@DrawableRes(R.drawable.news_placeholder) protected static Drawable placeholder;

	public BaseSimpleItemView(Context context) {
		super(context);
	}

	/**
	 * Shared by all rows. It is created with the context of the first row that binds an image.
	 */
	private static RemoteImageLoader mImageLoader;

	/**
	 * Lazy creation. Later calls reuse the first loader, which shows the placeholder when a
	 * download fails.
	 */
	private static RemoteImageLoader getImageLoader(Context context) {
		if (mImageLoader == null) {
			mImageLoader = new RemoteImageLoader(context);
			mImageLoader.setDownloadFailedDrawable(placeholder);
		}
		return mImageLoader;
	}

	public void bind(String title, String image) {
		this.title.setText(title);

		// Loads the remote image into this view, showing the placeholder
		// when there is no image or memory runs out.
		if (image != null && image.length() > 0) {
			try {
				// The placeholder is shown while the remote image is still loading.
				getImageLoader(getContext()).loadImage(image, this.image, placeholder);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				// Requests a collection before the placeholder is set, after the out-of-memory
				// failure.
				System.gc();
				this.image.setImageDrawable(placeholder);
			}
		} else {
			this.image.setImageDrawable(placeholder);
		}
	}

}
