package com.dravalor.antivirusclean.scanandroid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored state, kept in SharedPreferences: for now whether the EULA was accepted.
 */
public class AppData {
    private static final String PREFERENCES = "app_data";
    private static final String EULA_ACCEPTED = "eula_accepted";

    private static AppData _instance;
    private final Context _context;
    private final SharedPreferences _preferences;

    private AppData(Context context) {
        _context = context;
        _preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Only the application context is kept, never the context passed in, so the instance outlives
     * any single activity.
     */
    public static synchronized AppData getInstance(Context context) {
        Context application = context.getApplicationContext();
        // One instance per application; a new application (a new process) gets a new one.
        if (_instance == null || _instance._context != application)
            _instance = new AppData(application);
        return _instance;
    }

    public boolean getEulaAccepted() {
        // This is false until setEulaAccepted(true) has been called.
        return _preferences.getBoolean(EULA_ACCEPTED, false);
    }

    public void setEulaAccepted(boolean value) {
        // apply() writes to disk in the background, but the new value reads back at once.
        _preferences.edit().putBoolean(EULA_ACCEPTED, value).apply();
    }
}
