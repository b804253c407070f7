/*
 * Base activity that inflates the shared options menu and sends each item to the injected
 * CommonMenu bean. Subclasses get the same menu behaviour without writing any handlers.
 */
package rm.mx.coahuila.common;

import android.support.v7.app.ActionBarActivity;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

import rm.mx.coahuila.R;

@EActivity
@OptionsMenu(R.menu.common_menu)
public abstract class AbstractBaseActivity extends ActionBarActivity implements CommonMenu.CommonMenuHolder {

	/**
	 * Injected helper that does the real work for every menu handler below, such as starting
	 * activities or opening the browser.
	 */
	@Bean protected CommonMenu mCommonMenu;

	/**
	 * The annotation binds this handler to a menu item id, so a renamed or removed id in the
	 * common menu layout stops the handler from firing.
	 */
	@OptionsItem(R.id.menu_item_twitter)
	@Override public void onTwitter() {
		mCommonMenu.onTwitter();
	}

	@OptionsItem(R.id.menu_item_facebook)
	@Override public void onFacebook() {
		mCommonMenu.onFacebook();
	}

	@OptionsItem(R.id.menu_item_favorites)
	@Override public void onFavorites() {
		mCommonMenu.onFavorites();
	}

	@OptionsItem(R.id.menu_item_radio)
	@Override public void onRadio() {
		mCommonMenu.onRadio();
	}

	@OptionsItem(R.id.menu_item_print)
	@Override public void onPrint() {
		mCommonMenu.onPrint();
	}

	@OptionsItem(R.id.menu_item_contact)
	@Override public void onContact() {
		mCommonMenu.onContact();
	}

	@OptionsItem(R.id.menu_item_instructions)
	@Override public void onInstructions() {
		mCommonMenu.onInstructions();
	}

}
