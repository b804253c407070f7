package rm.mx.coahuila.favorites;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

import rm.mx.coahuila.R;
import rm.mx.coahuila.common.AbstractDetailsActivity;

@EActivity(R.layout.activity_details)
@OptionsMenu(R.menu.favorites_details)
public class FavoritesDetailsActivity extends AbstractDetailsActivity {

    @OptionsItem(R.id.menu_item_share)
    protected void onShare() {
        share(mUrl, mTitle, mImage);
    }

    @OptionsItem(R.id.menu_item_remove_favorite)
    protected void onRemoveFavorite() {
        getContentResolver().delete(FavoritesProvider.URI,
            FavoritesProviderContract.SERVER_ID + " = ?", new String[]{String.valueOf(mServerId)});
        finish();
    }
}
