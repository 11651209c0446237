/*
 * Process-wide holder for the session stage, home data and user data. getInstance creates it
 * lazily, using double-checked locking on the class.
 */
package app.ui;

import app.ad.HomeData;
import app.ad.UserData;

/**
 * Singleton session state.
 */
public final class AdSession {

    public static AdSession instance;

    public static AdSession getInstance() {
        if (instance != null)
            return instance;
        synchronized (AdSession.class) {
            if (instance == null) {
                instance = new AdSession();
            }
        }
        return instance;
    }

    // data fields

    public int stage = 0;
    public HomeData options;
    public String state;
    public UserData config;
}
