package rm.mx.coahuila.common;

import android.content.Context;

/**
 * Subclass created by the annotation processor. Each call to getInstance_ returns a new instance
 * and does not reuse a singleton.
 */
public final class CommonMenu_
    extends CommonMenu
{

    private Context context_;

    private CommonMenu_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static CommonMenu_ getInstance_(Context context) {
        return new CommonMenu_(context);
    }

    private void init_() {
    }

    /**
     * rebind only swaps the local context copy. The mContext held by the parent class keeps the
     * context it got at construction.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
