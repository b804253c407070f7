// Stand-in for ignition's RemoteImageLoader, which no registry serves: a small working loader
// that downloads on a shared background pool and sets the bitmap on the main thread.
package com.github.ignition.support.images.remote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RemoteImageLoader {
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private Drawable downloadFailedDrawable;

	/**
	 * The context is ignored and nothing is cached in this stub, so every call downloads the image
	 * again, unlike ignition, whose loader keeps an image cache.
	 */
	public RemoteImageLoader(Context context) {
	}

	public void setDownloadFailedDrawable(Drawable drawable) {
		downloadFailedDrawable = drawable;
	}

	public void loadImage(final String imageUrl, final ImageView imageView, Drawable dummyDrawable) {
		imageView.setImageDrawable(dummyDrawable);
		imageView.setTag(imageUrl);
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in = new URL(imageUrl).openStream();
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					bitmap = null;
				}
				final Bitmap result = bitmap;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (imageUrl == null || !imageUrl.equals(imageView.getTag())) {
							return;
						}
						if (result != null) {
							imageView.setImageBitmap(result);
						} else if (downloadFailedDrawable != null) {
							imageView.setImageDrawable(downloadFailedDrawable);
						}
					}
				});
			}
		});
	}
}
