/*
 * Holds the SQLiteDatabase from the DatabaseHelper singleton for the given context and runs no
 * queries of its own.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseAccess2 {
	private Context context;
	public SQLiteDatabase database;

	public DatabaseAccess2(Context context) {
		this.context = context;
		this.database = DatabaseHelper.getInstance(this.context).database;
	}
}
