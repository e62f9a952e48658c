/*
 * Holds the SQLiteDatabase taken from the shared DatabaseHelper instance for the given context,
 * exposed as a public field.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseAccess {
    private Context context;
    public SQLiteDatabase database;

    public DatabaseAccess(Context c) {
        this.context = c;
        this.database = DatabaseHelper.getInstance(this.context).database;
    }
}
