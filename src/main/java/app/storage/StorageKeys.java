/*
 * Holds ten string constants produced by AppUtils.xorDecrypt while the class initializes, and
 * eleven string arrays that are all empty.
 */
package app.storage;

import android.annotation.SuppressLint;

import app.crypto.AppUtils;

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

    public static final String PREF_KEY_1 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * The keys are computed in declaration order. An exception in xorDecrypt makes class
     * initialization fail with ExceptionInInitializerError, and later uses of the class fail with
     * NoClassDefFoundError.
     */
    public static final String PREF_KEY_2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_3 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String PREF_KEY_4 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_5 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_6 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String PREF_KEY_7 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_8 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_9 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * These keys come from a method call, so they are not compile-time constants; other classes
     * read them at run time rather than inlining their values.
     */
    public static final String PREF_KEY_10 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    // =========================
    // Key lists (empty)
    // =========================

    public static final String[] LIST_1 = {

    };

    /**
     * Each LIST_ array has length zero, so loops over it do nothing and any index access throws
     * ArrayIndexOutOfBoundsException.
     */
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
