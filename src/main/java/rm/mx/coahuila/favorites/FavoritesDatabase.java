package rm.mx.coahuila.favorites;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import static rm.mx.coahuila.favorites.FavoritesProviderContract.*;

/**
 * The database behind FavoritesProvider: one table with the contract's columns.
 */
public class FavoritesDatabase extends SQLiteOpenHelper {

    private static final String NAME = "favorites.db";
    private static final int VERSION = 1;

    public FavoritesDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + TITLE + " TEXT, " + CAPTION + " TEXT, " + DESCRIPTION + " TEXT, "
            + THUMBNAIL + " TEXT, " + TEXT + " TEXT, " + IMAGE + " TEXT, " + URL + " TEXT, "
            + SERVER_ID + " INTEGER, " + DATE + " TEXT, " + AUTHOR + " TEXT, " + AGENCY + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
