/*
 * Shared lookup that swaps a known app name for its mapped value in replacements; it returns the
 * input as is when it is empty or has no mapping.
 */
package app.ui;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 功能描述：文字替换
 */
public final class TextReplacer {
    public static TextReplacer sInstance;

    public HashMap replacements = new HashMap();

    /**
     * Double-checked lazy creation, so only one instance is built even when threads race.
     */
    public static TextReplacer getInstance() {

        if (TextReplacer.sInstance != null) {
            return TextReplacer.sInstance;
        }

        synchronized (TextReplacer.class) {
            if (TextReplacer.sInstance == null) {
                TextReplacer.sInstance = new TextReplacer();
            }
        }

        return TextReplacer.sInstance;
    }

    /**
     * Values are cast to String, so a non-String value throws ClassCastException, and a key mapped
     * to null returns null.
     */
    public final String replace(String appName) {
        if (TextUtils.isEmpty(appName)) {
            return appName;
        } else if (replacements.containsKey(appName)) {
            appName = (String) replacements.get(appName);
        }
        return appName;
    }
}
