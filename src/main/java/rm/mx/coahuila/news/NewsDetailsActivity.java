package rm.mx.coahuila.news;

import android.content.ContentValues;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

import rm.mx.coahuila.R;
import rm.mx.coahuila.common.AbstractDetailsActivity;
import rm.mx.coahuila.favorites.FavoritesProvider;
import rm.mx.coahuila.favorites.FavoritesProviderContract;

@EActivity(R.layout.activity_details)
@OptionsMenu(R.menu.news_details)
public class NewsDetailsActivity extends AbstractDetailsActivity {

	@OptionsItem(R.id.menu_item_share)
	protected void onShare() {
		share(mUrl, mTitle, mImage);
	}

	@OptionsItem(R.id.menu_item_add_favorite)
	protected void onAddFavorite() {
		ContentValues values = new ContentValues();
		values.put(FavoritesProviderContract.TITLE, mTitle);
		values.put(FavoritesProviderContract.CAPTION, mCaption);
		values.put(FavoritesProviderContract.DESCRIPTION, mDescription);
		values.put(FavoritesProviderContract.THUMBNAIL, mThumbnail);
		values.put(FavoritesProviderContract.TEXT, mContent);
		values.put(FavoritesProviderContract.IMAGE, mImage);
		values.put(FavoritesProviderContract.URL, mUrl);
		values.put(FavoritesProviderContract.SERVER_ID, mServerId);
		values.put(FavoritesProviderContract.DATE, mDate);
		values.put(FavoritesProviderContract.AUTHOR, mAuthor);
		values.put(FavoritesProviderContract.AGENCY, mAgency);
		getContentResolver().insert(FavoritesProvider.URI, values);
	}
}
