/*
 * Blocks and then unblocks a second account from its profile, reached from the own following list.
 * Both accounts are set up on the backend before the Me tab loads, and the own account already
 * follows the second one. The block goes through the toolbar's report button, a sheet and a
 * confirmation dialog, and is checked in ProfileApiRoutes.blocked. Unblocking must empty that set
 * and leave the follow in place, shown as "Followed".
 */
package com.albevo.music.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.profile.ui.follows.FollowsActivity;
import com.albevo.music.modules.profile.ui.other.ProfileOtherActivity;
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.ProfileApiRoutes;
import profile.other.OtherProfileFragment;

/** Block and unblock another user from their profile (opened from the own following list). */
@RunWith(RobolectricTestRunner.class)
public class BlockTest {

    @Test
    public void blockThenUnblockFromTheProfile() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account me = ProfileUser.signIn(backend, "Alice");
        BackendServer.Account bob = ProfileUser.register(backend, "Bob");
        // The second account's state is set before the profile loads, so its page and the
        // following list show it.
        bob.sign = "Bob's bio";
        me.following.add(bob.uid);
        HostActivity host = ProfileUser.meTab();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the name", () -> AppStart.findText(root, "Alice") != null);
        // The header's left stat starts the following list; its Intent is read without waiting and
        // built as FollowsActivity.
        ProfileUser.find(root, UserProfileLayout.class).getHeaderView().getLeftStat().performClick();
        FollowsActivity follows = Robolectric.buildActivity(FollowsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View list = follows.getWindow().getDecorView();
        AppStart.waitFor("Bob in the list", () -> AppStart.findText(list, "Bob") != null);
        ProfileUser.tap(list, "Bob");
        Intent other = shadowOf(follows).getNextStartedActivity();
        ProfileOtherActivity profile = Robolectric.buildActivity(ProfileOtherActivity.class, other).setup().get();
        View page = profile.getWindow().getDecorView();
        AppStart.waitFor("Bob's profile", () -> AppStart.findText(page, "Bob") != null);

        // The other user's page is the activity's first fragment, and its dialogs live in its
        // child fragment manager.
        OtherProfileFragment fragment = (OtherProfileFragment) profile.getSupportFragmentManager().getFragments().get(0);
        ProfileUser.find(page, com.albevo.music.modules.profile.ui.widget.toolbar.OtherProfileToolbar.class).getReportButton().performClick();
        // The sheet may show in a window reached from the page's root or in a dialog of the
        // fragment, so either is accepted.
        AppStart.waitFor("the sheet", () -> AppStart.findText(page.getRootView(), "Block") != null || shown(fragment, "Block"));
        tapIn(fragment, "Block");
        AppStart.waitFor("the confirmation", () -> shown(fragment, "Yes, block"));
        tapIn(fragment, "Yes, block");
        // Blocks are kept per blocker uid as strings made of "1:" and the other uid. getOrDefault
        // covers the time before the first block creates the set.
        AppStart.waitFor("the block", () -> ProfileApiRoutes.blocked.getOrDefault(me.uid, java.util.Set.of()).contains("1:" + bob.uid));
        AppStart.waitFor("the unblock button", () -> AppStart.findText(page, "Unblock") != null);

        ProfileUser.tap(page, "Unblock");
        // The set exists after the block, so get can be used here without a default.
        AppStart.waitFor("the unblock", () -> !ProfileApiRoutes.blocked.get(me.uid).contains("1:" + bob.uid));
        AppStart.waitFor("the follow button", () -> AppStart.findText(page, "Followed") != null);
        assertTrue(me.following.contains(bob.uid));
        // The set must be empty, not just missing this one entry.
        assertEquals(0, ProfileApiRoutes.blocked.get(me.uid).size());
    }

    /** Whether a dialog of the fragment shows the text. */
    private static boolean shown(OtherProfileFragment fragment, String text) {
        // Only the fragment's child dialog fragments with a dialog are checked; the activity's own
        // window is not.
        for (androidx.fragment.app.Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment d && d.getDialog() != null
                    && AppStart.findText(d.getDialog().getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    private static void tapIn(OtherProfileFragment fragment, String text) {
        for (androidx.fragment.app.Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment d && d.getDialog() != null
                    && AppStart.findText(d.getDialog().getWindow().getDecorView(), text) != null) {
                ProfileUser.tap(d.getDialog().getWindow().getDecorView(), text);
                return;
            }
        }
        // Fails at once instead of waiting when no dialog shows the text.
        throw new AssertionError("no dialog shows " + text);
    }
}
