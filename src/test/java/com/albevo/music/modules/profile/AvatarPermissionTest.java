/*
 * Follows the avatar path from the own profile to the gallery with the photos permission refused.
 * It signs in, opens the edit screen from the profile's button, picks "Choose from gallery" in the
 * avatar's dialog, and builds the picker from the Intent the edit screen started. The test then
 * answers the picker's own permission request with every permission denied, finds the settings
 * dialog in the picker fragment's child fragments, and taps Cancel. The gallery must finish.
 */
package com.albevo.music.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.imagepick.pick.ImagePickActivity;
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** The avatar's gallery when the photos permission is refused: the code's go-to-settings dialog; cancel closes the gallery. */
@RunWith(RobolectricTestRunner.class)
public class AvatarPermissionTest {

    @Test
    public void refusedPhotosPermissionShowsTheSettingsDialog() throws Exception {
        BackendServer backend = AppStart.backend();
        ProfileUser.signIn(backend, "Alice");
        HostActivity host = ProfileUser.meTab();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the name", () -> AppStart.findText(root, "Alice") != null);
        // On the own profile this button starts the edit screen for a result, as the wait below
        // shows.
        ProfileUser.find(root, UserProfileLayout.class).getFollowButton().performClick();
        ShadowActivity.IntentForResult[] edit = new ShadowActivity.IntentForResult[1];
        AppStart.waitFor("the edit screen", () -> (edit[0] = shadowOf(host).getNextStartedActivityForResult()) != null);
        UpdateUserInfoActivity info = Robolectric.buildActivity(UpdateUserInfoActivity.class, edit[0].intent).setup().get();
        info.getAvatarView().getValue().performClick();
        View[] item = new View[1];
        // The avatar's list is a dialog fragment that may not have its dialog yet, so the search
        // is polled until the item appears.
        AppStart.waitFor("the avatar's list", () -> (item[0] = inDialog(info.getSupportFragmentManager().getFragments(), "Choose from gallery")) != null);
        // The tap searches from the dialog window's root, not the activity's window, because the
        // item lives in its own window.
        ProfileUser.tap(item[0].getRootView(), "Choose from gallery");
        // Read without waiting: the launch is expected to be recorded by the time the tap returns.
        ShadowActivity.IntentForResult forPick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(ImagePickActivity.class.getName(), forPick.intent.getComponent().getClassName());

        ImagePickActivity pick = Robolectric.buildActivity(ImagePickActivity.class, forPick.intent).setup().get();
        // This test grants no media permission, so after setup the picker asks for one on its own.
        AppStart.waitFor("the permission request", () -> shadowOf(pick).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(pick).getLastRequestedPermission();
        // One result per requested permission, all set to PERMISSION_DENIED, delivered straight to
        // the activity as if the system answered.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        pick.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        View[] settings = new View[1];
        // The settings dialog is a child of the picker's fragment (pick.instance), not of the
        // activity's fragment manager.
        AppStart.waitFor("the settings dialog", () -> (settings[0] = inDialog(pick.instance.getChildFragmentManager().getFragments(), "Settings")) != null);
        assertNotNull(AppStart.findText(settings[0].getRootView(), "Allow access to your photos to pick one."));
        ProfileUser.tap(settings[0].getRootView(), "Cancel");
        AppStart.waitFor("the gallery closes", pick::isFinishing);
    }

    /** The shown view with the text in one of the dialog fragments, or null. */
    private static View inDialog(java.util.List<Fragment> fragments, String text) {
        // Only dialog fragments that have a dialog are searched; one whose dialog is null has no
        // window to look in.
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment d && d.getDialog() != null) {
                View found = AppStart.findText(d.getDialog().getWindow().getDecorView(), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
