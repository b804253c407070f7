package rm.mx.coahuila.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import org.androidannotations.annotations.EBean;

import rm.mx.coahuila.ContactActivity_;
import rm.mx.coahuila.SectionsActivity_;
import rm.mx.coahuila.favorites.FavoritesActivity_;
import rm.mx.coahuila.twitter.TwitterActivity_;

/**
 * Menu actions shared by every screen. Each action starts an activity or a browser from the stored
 * context.
 */
@EBean
public class CommonMenu {

	public interface CommonMenuHolder {
		void onTwitter();
		void onFacebook();
		void onFavorites();
		void onRadio();
		void onPrint();
		void onContact();
		void onInstructions();
	}

	private Context mContext;

	public CommonMenu(Context context) {
		mContext = context;
	}

	public void onTwitter() {
		// Intent to the common Twitter activity
		Intent i = new Intent(mContext, TwitterActivity_.class);
		mContext.startActivity(i);
	}

	public void onFacebook() {
		// Try to open the Facebook app
		// Otherwise, open the standard Facebook Browser URL
		try {
			// getPackageInfo throws when the Facebook app is missing, and that exception sends the
			// flow to the web URL below.
			mContext.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			Utils.launchBrowser(mContext, "fb://profile/000000000000000");
		} catch (Exception e) {
			Utils.launchBrowser(mContext, "https://m.facebook.com/newspaper.page");
		}
	}

	public void onFavorites() {
		Intent i = new Intent(mContext, FavoritesActivity_.class);
		mContext.startActivity(i);
	}

	public void onRadio() {
		// Opens the sections screen on section 4
		Intent i = new Intent(mContext, SectionsActivity_.class);
		i.putExtra("section", 4);
		mContext.startActivity(i);
	}

	@SuppressLint("DefaultLocale")
	public void onPrint() {
		// Generates the URL to the daily PDF version of the newspaper
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from zero, hence the +1. For example 5 March 2024 gives
		// .../2024/3/5/tapa.pdf, with the month and day unpadded.
		String pdf = String.format("http://newspaper.example/fotografias/fotosnoticias/%1$tY/%2$d/%1$te/tapa.pdf", c, c.get(Calendar.MONTH) + 1);
		String serv = String.format("https://docs.google.com/viewer?url=%1$s", pdf);
		Utils.launchBrowser(mContext, serv);
	}

	public void onContact() {
		// Intent launch the Contact Us Activity
		Intent i = new Intent(mContext, ContactActivity_.class);
		mContext.startActivity(i);
	}

	public void onInstructions() {
		Intent i = new Intent(mContext, InstructionsActivity_.class);
		// This flag makes the instructions screen simply finish rather than mark itself shown and
		// restart navigation.
		i.putExtra(InstructionsActivity.EXTRA_FROM_MENU, true);
		mContext.startActivity(i);
	}

}
