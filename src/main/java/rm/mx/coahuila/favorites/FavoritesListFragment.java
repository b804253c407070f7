/*
 * Lists the saved favorites and opens a details screen for a tapped row. After injection,
 * bindAdapter attaches the adapter and starts loader 0. onCreateLoader queries every row of
 * FavoritesProvider, and the loader callbacks pass each finished cursor to the adapter, or null on
 * reset. A click copies the clicked row's columns into intent extras for
 * FavoritesDetailsActivity_.
 */
package rm.mx.coahuila.favorites;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;

import rm.mx.coahuila.R;
import rm.mx.coahuila.common.Utils;

@EFragment(R.layout.fragment_favorites_list)
public class FavoritesListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    @Bean
    protected FavoritesListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated from the @EFragment layout
        return null;
    }

    @AfterInject
    protected void bindAdapter() {
        // This runs after AndroidAnnotations has injected the @Bean, so mAdapter is already set
        // here. The list stays empty until the first onLoadFinished.
        setListAdapter(mAdapter);
        // Id 0 is the only loader this fragment uses. initLoader reuses an existing loader with
        // that id, so a recreated fragment does not query again.
        getLoaderManager().initLoader(0, null, this);
    }

    @ItemClick(android.R.id.list)
    protected void onItemClicked(Cursor row) {
        Intent intent = new Intent(getActivity().getApplicationContext(), FavoritesDetailsActivity_.class);
        // The second array gives the extra keys in the same order as the columns. For example, the
        // TEXT column "_text" lines up with the key "content", and DESCRIPTION lines up with
        // "description".
        Utils.putCursorStrings(intent, row, new String[]{
                        FavoritesProviderContract.TITLE, FavoritesProviderContract.TEXT, FavoritesProviderContract.IMAGE,
                        FavoritesProviderContract.URL, FavoritesProviderContract.AUTHOR, FavoritesProviderContract.AGENCY,
                        FavoritesProviderContract.DESCRIPTION},
                new String[]{"title", "content", "image", "url", "author", "agency", "description"});
        Utils.putCursorLong(intent, row, FavoritesProviderContract._ID, "id");
        intent.putExtra("id", row.getInt(row.getColumnIndexOrThrow(FavoritesProviderContract.SERVER_ID)));
        startActivity(intent);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The selection, its arguments and the sort order are all null, so the loader asks the
        // provider for every favorite in the database's default order.
        return new CursorLoader(getActivity(), FavoritesProvider.URI, new String[]{
                        FavoritesProviderContract._ID, FavoritesProviderContract.TITLE, FavoritesProviderContract.AGENCY,
                        FavoritesProviderContract.THUMBNAIL, FavoritesProviderContract.TEXT, FavoritesProviderContract.IMAGE,
                        FavoritesProviderContract.URL, FavoritesProviderContract.SERVER_ID, FavoritesProviderContract.AUTHOR,
                        FavoritesProviderContract.AUTHOR, FavoritesProviderContract.DESCRIPTION}, null, null, null
        );
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The adapter shows the new cursor as soon as the query finishes, and it shows the
        // refreshed cursor again whenever the provider reports a change to URI.
        mAdapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // A null cursor clears the adapter, so the list no longer reads from the cursor the loader
        // is releasing.
        mAdapter.swapCursor(null);
    }
}
