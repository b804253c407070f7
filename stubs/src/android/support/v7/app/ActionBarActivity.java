// Stand-in for appcompat-v7's ActionBarActivity, which no registry serves: the app's theme
// is a platform theme with an action bar, so a plain FragmentActivity is enough.
package android.support.v7.app;

/**
 * Unlike appcompat's class, this one has no getSupportActionBar.
 */
public class ActionBarActivity extends android.support.v4.app.FragmentActivity {
}
