/*
 * Lazily creates one process-wide holder of a private SharedPreferences file, opened in mode 0
 * from the application context. Every write goes through a single shared editor.
 */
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

    /** Stores the value under the key and commits it, as the other writers of these preferences do. */
    public void putString(String key, String value) {
        this.prefsEditor.putString(key, value);
        this.prefsEditor.commit();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock stops two threads from each creating one.
     */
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
