package rm.mx.coahuila.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.ignition.support.images.remote.RemoteImageLoader;

public class RemoteImageLoaderUtils {

	private RemoteImageLoaderUtils() {}

	/**
	 * A loader whose failed downloads show the placeholder.
	 */
	public static RemoteImageLoader getImageLoader(Context context, Drawable placeholder) {
		RemoteImageLoader loader = new RemoteImageLoader(context);
		loader.setDownloadFailedDrawable(placeholder);
		return loader;
	}
}
