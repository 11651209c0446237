/*
 * Opens the bio screen from the own profile's empty bio, types text with a line break, saves it
 * and hands the result back to the host. The test then checks that the profile shows it. A second
 * tap on the now set bio must start no bio screen.
 */
package com.albevo.music.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.profile.ui.update.bio.UpdateUserBioActivity;
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** The bio screen from the own profile's empty bio: edit, save, the profile shows it. */
@RunWith(RobolectricTestRunner.class)
public class BioTest {

    @Test
    public void emptyBioOpensTheBioScreenAndTheSavedBioShows() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account me = ProfileUser.signIn(backend, "Alice");
        HostActivity host = ProfileUser.meTab();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the name", () -> AppStart.findText(root, "Alice") != null);
        UserProfileLayout profile = ProfileUser.find(root, UserProfileLayout.class);
        // The signed-in account has no bio yet, and tapping the empty bio starts the bio screen
        // for a result.
        profile.getHeaderView().getBioView().performClick();
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        AppStart.waitFor("the bio screen", () -> (opened[0] = shadowOf(host).getNextStartedActivityForResult()) != null);
        assertEquals(UpdateUserBioActivity.class.getName(), opened[0].intent.getComponent().getClassName());

        UpdateUserBioActivity bio = Robolectric.buildActivity(UpdateUserBioActivity.class, opened[0].intent).setup().get();
        View page = bio.getWindow().getDecorView();
        bio.getEditText().setText("Hello\nthere");
        // the bio keeps to one line; the counter follows the text
        assertEquals("Hellothere", bio.getEditText().getText().toString());
        AppStart.waitFor("the counter", () -> "10/300".contentEquals(bio.getCounterView().getText()));
        ProfileUser.tap(page, "Save");
        // The saved bio reaches the backend account's sign field, which is polled until it
        // matches.
        AppStart.waitFor("the bio saved", () -> "Hellothere".equals(me.sign));
        AppStart.waitFor("the bio screen closes", bio::isFinishing);
        // The bio screen's result is handed to the host by hand, and the profile then refreshes.
        shadowOf(host).receiveResult(opened[0].intent, Activity.RESULT_OK, shadowOf(bio).getResultIntent());
        AppStart.waitFor("the bio on the profile", () -> AppStart.findText(root, "Hellothere") != null);

        // a bio that is set no longer opens the bio screen from the profile
        Thread.sleep(1100);
        profile.getHeaderView().getBioView().performClick();
        // The condition is already true, so the wait ends on its first check.
        AppStart.waitFor("the idle profile", () -> true);
        // Drains every launch recorded since the tap; the bio screen must not be among them, and
        // no launch at all also passes.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(host).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(UpdateUserBioActivity.class.getName(), next.intent.getComponent().getClassName());
        }
    }
}
