package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps one SQLiteDatabase opened from a file copied out of the app's assets.
 */
public class DatabaseHelper
{


    // Database file shipped in the assets under this name
    private static String assetName = "roboto_default.ttf";
    private static DatabaseHelper instance = null;

    private Context context = null;
    public SQLiteDatabase database = null;

    private DatabaseHelper(Context context) {
        this.context = context;
        database = openDatabase();
    }

    /**
     * After the first call, the same instance and its first context are returned. Later context
     * arguments are ignored.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                instance = new DatabaseHelper(context);
            }
        }

        return instance;
    }


    private SQLiteDatabase openDatabase()
    {
        // The asset is copied into dataDir/databases. The file is then opened through
        // getDatabasePath with the same name.
        String dest = context.getApplicationInfo().dataDir + "/databases";

        if(database == null) {
            File f = new File(dest);
            try {
                // mkdir creates only the last directory, and dataDir itself already exists.
                if (!f.exists()) {
                    f.mkdir();
                }

                String path = dest + "/" + assetName;

                f = new File(path);
                // The copy runs only when no file exists yet. An existing file is never replaced
                // by a newer asset.
                if (!f.exists()) {
                    copyDatabase(dest);
                }
            } catch (Exception e) {
                // A failed copy is logged and its partial file deleted, so the next start copies
                // again. The open below is still attempted and will throw if no file exists.
                Log.d("IOException", e.getMessage());
                f.delete();
            }
            Log.i("DB", context.getDatabasePath(assetName).getPath());
            // The database file must already exist.
            database = SQLiteDatabase.openDatabase(context.getDatabasePath(assetName).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        }

        return database;
    }


    private void copyDatabase(String dest) throws IOException
    {
        try (InputStream is = context.getAssets().open(assetName);
             FileOutputStream os = new FileOutputStream(dest + "/" + assetName)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which stops the 1024-byte chunked copy.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
        }
    }
}
