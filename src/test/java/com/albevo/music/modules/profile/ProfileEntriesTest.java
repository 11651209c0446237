package com.albevo.music.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.preferences.PreferencesActivity;
import com.albevo.music.modules.profile.ui.widget.toolbar.SelfProfileToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The own profile's entries to other parts: the settings button opens the preferences. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEntriesTest {

    @Test
    public void settingsButtonOpensPreferences() throws Exception {
        BackendServer backend = AppStart.backend();
        ProfileUser.signIn(backend, "Alice");
        HostActivity host = ProfileUser.meTab();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the name", () -> AppStart.findText(root, "Alice") != null);
        ((View) ProfileUser.find(root, SelfProfileToolbar.class).settingIcon.getValue()).performClick();
        Intent[] started = new Intent[1];
        AppStart.waitFor("the preferences", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(PreferencesActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
