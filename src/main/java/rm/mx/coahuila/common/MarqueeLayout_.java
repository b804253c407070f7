package rm.mx.coahuila.common;

import android.content.Context;
import android.util.AttributeSet;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import rm.mx.coahuila.R;

/**
 * Generated subclass that binds the ticker view once the layout has inflated.
 */
public final class MarqueeLayout_
    extends MarqueeLayout
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onFinishInflate() {
        // The guard means view binding runs only once, even though build() calls onFinishInflate
        // directly and inflation may call it again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public MarqueeLayout_(Context context) {
        super(context);
        init_();
    }

    public MarqueeLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MarqueeLayout_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        // The notifier is swapped in only briefly, so that this view registers with its own
        // notifier and the previously active notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static MarqueeLayout build(Context context) {
        MarqueeLayout_ instance = new MarqueeLayout_(context);
        // Views created in code never inflate, so build() triggers binding by hand.
        instance.onFinishInflate();
        return instance;
    }

    public static MarqueeLayout build(Context context, AttributeSet attrs) {
        MarqueeLayout_ instance = new MarqueeLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MarqueeLayout build(Context context, AttributeSet attrs, int defStyle) {
        MarqueeLayout_ instance = new MarqueeLayout_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mView = hasViews.findViewById(R.id.ticker);
    }

}
