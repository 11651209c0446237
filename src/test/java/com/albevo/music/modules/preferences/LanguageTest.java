/*
 * Opens settings through the PreferencesTest helpers and follows the Language row into
 * LanguageActivity, then picks the Portuguese entry. It checks that the restart intent targets
 * HostActivity with FLAG_ACTIVITY_CLEAR_TASK and that the choice is stored under
 * "current_language". Finally it builds a new host from that intent, plus a fresh settings screen,
 * and looks for Portuguese labels.
 */
package com.albevo.music.modules.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.preferences.language.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.persist.PersistentManager;
import app.preferences.items.PreferencesPage;

/** Settings → Language: picking Portuguese stores it, starts the host afresh, and the settings read in Portuguese. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void pickingALanguageSwitchesTheTexts() throws Exception {
        AppStart.backend();
        PreferencesActivity prefs = PreferencesTest.openSettings();
        PreferencesTest.waitFor("the rows", () -> AppStart.findText(PreferencesTest.root(prefs), "Language") != null);
        PreferencesTest.clickable(AppStart.findText(PreferencesTest.root(prefs), "Language")).performClick();
        // Robolectric only records a started activity, so the test builds LanguageActivity from
        // the intent the row's click produced.
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class, PreferencesTest.started(prefs)).setup().get();
        View root = PreferencesTest.root(languages);
        PreferencesTest.waitFor("the languages", () -> AppStart.findText(root, "Português(Brasil)") != null);
        assertNotNull(AppStart.findText(root, "English"));

        PreferencesTest.clickable(AppStart.findText(root, "Português(Brasil)")).performClick();
        Intent restart = PreferencesTest.started(languages);
        assertEquals(HostActivity.class.getName(), restart.getComponent().getClassName());
        // A nonzero bitwise AND means the clear-task bit is set on the restart intent.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The "" default makes a missing key fail the equality check instead of returning null.
        assertEquals("Português(Brasil)", PersistentManager.InstanceHolder.instance
                .getPersistent(PreferencesPage.class).getString("current_language", ""));

        // The host is built from the recorded restart intent, and waiting for "Me" confirms its
        // tabs loaded.
        HostActivity host = Robolectric.buildActivity(HostActivity.class, restart).setup().get();
        AppStart.waitFor("the tabs", () -> AppStart.findText(PreferencesTest.root(host), "Me") != null);
        // the intent the profile's gear starts (app.ui3.PreferencesNavigator)
        PreferencesActivity again = Robolectric.buildActivity(PreferencesActivity.class, new Intent(host, PreferencesActivity.class)).setup().get();
        // "Idioma" and "Configurações" appear in place of the English labels, so the stored choice
        // applies to a screen created after the restart.
        PreferencesTest.waitFor("the rows in Portuguese", () -> AppStart.findText(PreferencesTest.root(again), "Idioma") != null);
        assertNotNull(AppStart.findText(PreferencesTest.root(again), "Configurações"));
    }
}
