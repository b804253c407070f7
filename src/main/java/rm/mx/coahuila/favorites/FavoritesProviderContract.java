/*
 * Holds the table and column names that the favorites provider, its queries and the details intent
 * share. BaseColumns supplies _ID.
 */
package rm.mx.coahuila.favorites;

import android.provider.BaseColumns;

public class FavoritesProviderContract implements BaseColumns {
    public static final String TABLE = "favorites";

    public static final String TITLE = "title";
    public static final String CAPTION = "caption";
    public static final String DESCRIPTION = "description";
    public static final String THUMBNAIL = "thumb";
    public static final String TEXT = "_text";
    public static final String IMAGE = "image";
    public static final String URL = "url";
    public static final String SERVER_ID = "serverId";
    public static final String DATE = "date";
    public static final String AUTHOR = "author";
    public static final String AGENCY = "agency";

    /**
     * The private constructor stops instances, so the class only serves its constants.
     */
    private FavoritesProviderContract() {
    }
}
