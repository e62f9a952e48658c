package com.syvelix.onthilaixe;

import android.app.Application;

/**
 * Holds the application context for the classes that take none, such as PrefsManager.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }
}
