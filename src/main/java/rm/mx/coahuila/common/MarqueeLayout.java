/*
 * Horizontal ticker container that scrolls its child view from the right edge of the layout until
 * it leaves the left edge, repeating forever. Call notifyContentChanged after the ticker content
 * changes so its natural width is measured and the travel distance recorded. Then call setSpeed to
 * scale the duration to that distance and the screen density. startAnimation begins the loop.
 */
package rm.mx.coahuila.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import rm.mx.coahuila.R;

@EViewGroup
public class MarqueeLayout extends FrameLayout {

	@ViewById(R.id.ticker) protected View mView;

	/**
	 * Travel distance in pixels, the layout width plus the ticker width. It stays 0 until
	 * notifyContentChanged runs.
	 */
	private long mTotalWidth;
	private Animation mAnimation;
	private int mDpi;

	public MarqueeLayout(Context context) {
		super(context);
		init();
	}

	public MarqueeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MarqueeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Starts with the child's left edge at the parent's right edge (1.0 of the parent) and
		// ends one full child width left of its origin (-1.0 of itself), so it fully exits on the
		// left.
		mAnimation =
			new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,  0.0f);

		mAnimation.setInterpolator(new LinearInterpolator());
		mAnimation.setRepeatCount(Animation.INFINITE);
		mAnimation.setRepeatMode(Animation.RESTART);
		// Default 6 seconds per pass, used until setSpeed is called.
		mAnimation.setDuration(6000);

		mDpi = getResources().getDisplayMetrics().densityDpi;
	}

	public void notifyContentChanged() {
		// Zero specs mean UNSPECIFIED, so the child reports its full natural width rather than
		// being clipped to the layout.
		mView.measure(0, 0);
		int width = mView.getMeasuredWidth();
		mTotalWidth = getMeasuredWidth() + width;

		ViewGroup.LayoutParams params = mView.getLayoutParams();
		// Fixes the child's layout width to that natural width so long content is not cut at the
		// layout's width.
		params.width = width;
		mView.setLayoutParams(params);
	}

	public void setSpeed(long d) {
		Log.d(getClass().getSimpleName(), String.valueOf(mTotalWidth));
		Log.d(getClass().getSimpleName(), String.valueOf(mTotalWidth * d));
		Log.d(getClass().getSimpleName(), String.valueOf((mTotalWidth * d * DisplayMetrics.DENSITY_HIGH) / mDpi));
		// Duration is distance times d, scaled by 240 over the device dpi. For example, 1000 px, d
		// = 10 at 480 dpi gives 1000*10*240/480 = 5000 ms. If notifyContentChanged has not run,
		// the distance is 0 and so is the duration.
		mAnimation.setDuration((mTotalWidth * d * DisplayMetrics.DENSITY_HIGH) / mDpi);
	}

	public void startAnimation() {
		mView.startAnimation(mAnimation);
	}
}
