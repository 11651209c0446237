package com.albevo.music.modules.preferences;

import java.util.function.BooleanSupplier;

import android.view.View;

/** PreferencesTest's steps for the tests of other packages (the web pages are opened from the settings). */
public final class PreferencesTestAccess {
    private PreferencesTestAccess() {
    }

    public static PreferencesActivity openSettings() throws Exception {
        return PreferencesTest.openSettings();
    }

    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        PreferencesTest.waitFor(what, condition);
    }

    public static void tap(View view) {
        PreferencesTest.clickable(view).performClick();
    }
}
