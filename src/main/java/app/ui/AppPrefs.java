package app.ui;

import android.content.SharedPreferences;

import app.context.AppState;
import app.crypto.AppUtils;

public final class AppPrefs {
    public static volatile AppPrefs instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public AppPrefs() {
        this.prefs = AppState.getApplication().getApplicationContext().getSharedPreferences(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0);
        this.prefsEditor = this.prefs.edit();
    }

    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }
}
