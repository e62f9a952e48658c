package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvelix.onthilaixe.App;

/**
 * The app's settings, kept in one SharedPreferences file. The context comes from the Application,
 * so getInstance needs none.
 */
public final class PrefsManager {
    private static PrefsManager instance;
    private final SharedPreferences preferences;

    private PrefsManager(Context context) {
        this.preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager(App.getInstance());
        }
        return instance;
    }

    /**
     * The stored value under key as type, or null when nothing is stored.
     */
    public <T> T get(String key, Class<T> type) {
        return type.cast(preferences.getAll().get(key));
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
