package rm.mx.coahuila.favorites;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.annotations.EBean;

import rm.mx.coahuila.news.NewsItemView;
import rm.mx.coahuila.news.NewsItemView_;

@EBean
public class FavoritesListAdapter extends CursorAdapter {

    public FavoritesListAdapter(Context context) {
        super(context, null, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return NewsItemView_.build(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((NewsItemView) view).bind(
            cursor.getString(cursor.getColumnIndexOrThrow(FavoritesProviderContract.TITLE)),
            cursor.getString(cursor.getColumnIndexOrThrow(FavoritesProviderContract.THUMBNAIL)));
    }
}
