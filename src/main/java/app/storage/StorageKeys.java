package app.storage;

import android.annotation.SuppressLint;

import app.crypto.z_2;

/**
 * Storage key constants
 * <p>
 * NOTE: The single keys are decoded when the class is initialized.
 */
@SuppressLint("InlinedApi")
public final class StorageKeys {

    // =========================
    // Decoded keys
    // =========================

    public static final String PREF_KEY_1 = z_2.E0(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_2 = z_2.E0(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_3 = z_2.E0(new byte[]{}, new byte[]{});

    public static final String PREF_KEY_4 = z_2.E0(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_5 = z_2.E0(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_6 = z_2.E0(new byte[]{}, new byte[]{});

    public static final String PREF_KEY_7 = z_2.E0(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_8 = z_2.E0(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_9 = z_2.E0(new byte[]{}, new byte[]{});

    public static final String PREF_KEY_10 = z_2.E0(new byte[]{}, new byte[]{});

    // =========================
    // Key lists (empty)
    // =========================

    public static final String[] LIST_1 = {

    };

    public static final String[] LIST_2 = {

    };

    public static final String[] LIST_3 = {
    };

    public static final String[] LIST_4 = {
    };

    public static final String[] LIST_5 = {

    };

    public static final String[] LIST_6 = {

    };

    public static final String[] LIST_7 = {

    };

    public static final String[] LIST_8 = {

    };

    public static final String[] LIST_9 = {
    };

    public static final String[] LIST_10 = {
    };

    public static final String[] LIST_11 = {
    };
}
