package rm.mx.coahuila.favorites;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.text.MessageFormat;
import java.util.Arrays;

/**
 * Exposes the favorites table at URI for the whole collection and at URI/<row id> for a single
 * row. Reads and writes notify URI so open loaders refresh.
 */
public class FavoritesProvider extends ContentProvider {
    public static final String ITEM_TYPE = "vnd.android.cursor.item/favorites";
    public static final String TYPE = "vnd.android.cursor.dir/favorites";

    private static final String AUTHORITY = "rm.mx.coahuila.favorites.FavoritesProvider";
    private static final String PATH = "favorites";

    private static final String BASE_URI = "content://" + AUTHORITY + "/";
    public static final Uri URI = Uri.parse(BASE_URI + PATH);
    private static final String INVALID_URI = "Invalid URI";

    private static final int FAVORITES = 100;
    /**
     * The numeric values only need to differ from each other and from UriMatcher.NO_MATCH.
     */
    private static final int FAVORITES_ID = 110;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Add URI for all favorites
        MATCHER.addURI(AUTHORITY, PATH, FAVORITES);
        // Add URI for single favorite
        MATCHER.addURI(AUTHORITY, PATH + "/#", FAVORITES_ID);
    }

    private FavoritesDatabase mDB;

    /**
     * The database is only wrapped here; it is opened lazily on the first query, insert or delete.
     */
    public boolean onCreate() {
        mDB = new FavoritesDatabase(getContext());
        return true;
    }

    /**
     * Any URI other than the two registered patterns throws instead of returning null.
     */
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case FAVORITES:
                return TYPE;
            case FAVORITES_ID:
                return ITEM_TYPE;

            default:
                throw new IllegalArgumentException(INVALID_URI);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        switch (MATCHER.match(uri)) {

            case FAVORITES:
            case FAVORITES_ID:
                qb.setTables(FavoritesProviderContract.TABLE);

                // If this is a row query, limit the result set to the passed in row.
                if (MATCHER.match(uri) == FAVORITES_ID)
                    qb.appendWhere(
                            MessageFormat.format("{0} = {1}", FavoritesProviderContract._ID, uri.getLastPathSegment())
                    );

                // Execute query on read only database
                SQLiteDatabase db = mDB.getReadableDatabase();
                // For a single-row URI the row filter from appendWhere is ANDed with the caller's
                // selection. The "#" pattern guarantees the last segment is numeric.
                Cursor cursor = qb.query(db, projection, selection, selectionArgs, null, null,
                        sortOrder);
                // Register to watch a content URI for changes
                cursor.setNotificationUri(getContext().getContentResolver(), URI);
                // Loaders watching URI are refreshed after any insert or delete, since both notify
                // the collection URI.
                return cursor;

            default:
                throw new IllegalArgumentException(INVALID_URI);
        }
    }

    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db;

        switch (MATCHER.match(uri)) {
            case FAVORITES:
                db = mDB.getWritableDatabase();

                // Throws SQLException on a constraint failure instead of returning -1.
                long id = db.insertOrThrow(FavoritesProviderContract.TABLE, null, values);
                // Get access to the application content resolver
                getContext().getContentResolver().notifyChange(URI, null);
                // Builds the new row's URI, e.g. row 7 gives .../favorites/7.
                return ContentUris.withAppendedId(uri, id);

            case FAVORITES_ID:
            default:
                // Inserting on a single favorite is not supported
                throw new IllegalArgumentException(INVALID_URI);
        }
    }

    /**
     * Favorites can be added or removed, but not edited.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Deletes the matching favorites, limited to the given row for single item URIs.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Must run before the switch: getType inside these helpers already throws for unknown
        // URIs.
        selection = buildWhere(uri, selection);
        selectionArgs = buildWhereArgs(uri, selectionArgs);
        SQLiteDatabase db;

        switch (MATCHER.match(uri)) {
            case FAVORITES:
            case FAVORITES_ID:
                db = mDB.getWritableDatabase();
                // With a null selection on the collection URI this deletes every row.
                int r = db.delete(FavoritesProviderContract.TABLE, selection, selectionArgs);

                // Get access to the application content resolver
                getContext().getContentResolver().notifyChange(URI, null);
                return r;

            default:
                throw new IllegalArgumentException(INVALID_URI);
        }
    }


    /**
     * Append row id to selection for single item URIs.
     *
     * @return Selection limited to the row for single item URIs, the given selection for others.
     */
    private String buildWhere(Uri uri, String selection) {
        // If we are process a single row, we need to limit the passed in query
        // to the passed in row.
        if (getType(uri).startsWith(ITEM_TYPE)) {
            // Wrapping the caller's selection in parentheses stops an OR inside it from escaping
            // the row limit.
            return selection == null ? MessageFormat.format("{0} = ?", FavoritesProviderContract._ID)
                    : MessageFormat.format("({0}) AND {1} = ?", selection, FavoritesProviderContract._ID);
        }
        return selection;
    }

    private String[] buildWhereArgs(Uri uri, String[] values) {
        String[] selectionArgs;

        if (getType(uri).startsWith(ITEM_TYPE)) {
            if (values == null)
                selectionArgs = new String[]{uri.getLastPathSegment()};
            else {
                // The row id goes last to match the trailing "?" added in buildWhere. For example,
                // args {"a"} become {"a", "5"}.
                selectionArgs = Arrays.copyOf(values, values.length + 1);
                selectionArgs[values.length] = uri.getLastPathSegment();
            }
        } else selectionArgs = values;
        return selectionArgs;
    }

}
