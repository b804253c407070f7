package rm.mx.coahuila.favorites;

import org.androidannotations.annotations.EActivity;

import rm.mx.coahuila.R;
import rm.mx.coahuila.common.AbstractBaseActivity;

/**
 * Hosts FavoritesListFragment (layout activity_favorites).
 */
@EActivity(R.layout.activity_favorites)
public class FavoritesActivity extends AbstractBaseActivity {
}
