/*
 * Each test calls openReportForm, which signs Alice in with Bob followed and walks from the Me tab
 * to the following list, then Bob's profile, the report button, the ReportOrBlockFragment sheet
 * and its Report entry. It returns the decor view of the ProfileOtherFragment dialog. The tests
 * then tap reasons and Submit, and check two things: the static ProfileApiRoutes.userReports list,
 * where each submitted report lands as a map, and the latest toast.
 */
package com.albevo.music.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.profile.ui.follows.FollowsActivity;
import com.albevo.music.modules.profile.ui.other.ProfileOtherActivity;
import com.albevo.music.modules.profile.ui.widget.toolbar.OtherProfileToolbar;
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;
import backend.ProfileApiRoutes;

/**
 * Another user's profile (reached as in BlockTest) reports the user from its report sheet with the
 * reasons of /home/getReportConfig; the "other" reason asks for a text first.
 */
@RunWith(RobolectricTestRunner.class)
public class UserReportTest {

    @Test
    public void reportAUser() throws Exception {
        // openReportForm fills this array with Alice at 0 and Bob at 1, so the stored report's
        // uids can be compared.
        BackendServer.Account[] users = new BackendServer.Account[2];
        View form = openReportForm(users);
        ProfileUser.tap(form, "Fake account");
        AppStart.waitFor("the reason chosen", () -> true);
        ProfileUser.tap(form, "Submit");

        // The report is read from ProfileApiRoutes rather than the UI, so the test waits until
        // exactly one entry is there.
        AppStart.waitFor("the report kept", () -> ProfileApiRoutes.userReports.size() == 1);
        Map<String, Object> report = ProfileApiRoutes.userReports.get(0);
        assertEquals(users[0].uid, report.get("reporter"));
        assertEquals(users[1].uid, report.get("uid"));
        // The chosen reason travels as the type string: Fake account gives "5".
        assertEquals("5", report.get("type"));
        // getTextOfLatestToast returns a CharSequence, so String.valueOf turns it into a String
        // for equals. Before any toast it yields "null", and the wait keeps polling.
        AppStart.waitFor("the message", () -> "Report sent".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theOtherReasonAsksForAText() throws Exception {
        BackendServer.Account[] users = new BackendServer.Account[2];
        View form = openReportForm(users);
        ProfileUser.tap(form, "Other");
        // Choosing Other reveals the form's text field; find returns the first EditText under the
        // form.
        AppStart.waitFor("the text field", () -> ProfileUser.find(form, EditText.class).isShown());
        ProfileUser.tap(form, "Submit");
        // Submitting with the field empty shows this toast, and the still-empty list shows that
        // nothing was sent.
        AppStart.waitFor("the message", () -> "Tell us more".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ProfileApiRoutes.userReports.size());

        ProfileUser.find(form, EditText.class).setText("Sends spam messages");
        Thread.sleep(1100); // a second tap on submit counts after the code's one-second throttle
        // The sleep moves the wall clock and idleFor moves the main looper's clock, so a full
        // second has passed on both before the second tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        ProfileUser.tap(form, "Submit");
        AppStart.waitFor("the report kept", () -> ProfileApiRoutes.userReports.size() == 1);
        // With Other chosen, the type is "99" and the typed text is sent as desc.
        assertEquals("99", ProfileApiRoutes.userReports.get(0).get("type"));
        assertEquals("Sends spam messages", ProfileApiRoutes.userReports.get(0).get("desc"));
    }

    @Test
    public void aReasonMustBeChosen() throws Exception {
        // A fresh array is passed because openReportForm writes into it; this test never reads it
        // back.
        View form = openReportForm(new BackendServer.Account[2]);
        ProfileUser.tap(form, "Submit");
        // Submit with no reason picked stops at this toast and sends nothing.
        AppStart.waitFor("the message", () -> "Please choose a reason".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ProfileApiRoutes.userReports.size());
    }

    /** Alice signed in opens Bob's profile from her following list, its report sheet and the report form. */
    private static View openReportForm(BackendServer.Account[] users) throws Exception {
        BackendServer backend = AppStart.backend();
        // The list is static, so it is cleared here so that the size checks count only this test's
        // reports.
        ProfileApiRoutes.userReports.clear();
        BackendServer.Account me = users[0] = ProfileUser.signIn(backend, "Alice");
        BackendServer.Account bob = users[1] = ProfileUser.register(backend, "Bob");
        me.following.add(bob.uid);
        HostActivity host = ProfileUser.meTab();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the name", () -> AppStart.findText(root, "Alice") != null);
        // The left header stat opens the following list, and its intent is taken at once without a
        // wait.
        ProfileUser.find(root, UserProfileLayout.class).getHeaderView().getLeftStat().performClick();
        FollowsActivity follows = Robolectric.buildActivity(FollowsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View list = follows.getWindow().getDecorView();
        AppStart.waitFor("Bob in the list", () -> AppStart.findText(list, "Bob") != null);
        // Bob's row starts his profile, which is built by hand from that intent.
        ProfileUser.tap(list, "Bob");
        Intent other = shadowOf(follows).getNextStartedActivity();
        ProfileOtherActivity profile = Robolectric.buildActivity(ProfileOtherActivity.class, other).setup().get();
        View page = profile.getWindow().getDecorView();
        AppStart.waitFor("Bob's profile", () -> AppStart.findText(page, "Bob") != null);

        // The report button opens a sheet, which is found by its fragment tag anywhere in the
        // manager tree.
        ProfileUser.find(page, OtherProfileToolbar.class).getReportButton().performClick();
        View[] sheet = new View[1];
        AppStart.waitFor("the sheet", () -> (sheet[0] = shown(profile.getSupportFragmentManager(), "ReportOrBlockFragment")) != null);
        ProfileUser.tap(sheet[0], "Report");
        View[] form = new View[1];
        // Waiting for Fake account as well makes sure the reasons have been listed before any
        // taps.
        AppStart.waitFor("the report form", () -> (form[0] = shown(profile.getSupportFragmentManager(), "ProfileOtherFragment")) != null
                && AppStart.findText(form[0], "Fake account") != null);
        return form[0];
    }

    /** The window of the shown dialog fragment with the tag anywhere under the manager, or null. */
    private static View shown(FragmentManager manager, String tag) {
        for (Fragment f : manager.getFragments()) {
            // Only a dialog that is showing counts, so a fragment that is added but not shown, or
            // already dismissed, is passed over.
            if (tag.equals(f.getTag()) && f instanceof DialogFragment d && d.getDialog() != null && d.getDialog().isShowing()) {
                return d.getDialog().getWindow().getDecorView();
            }
            // Only attached fragments are searched, since getChildFragmentManager throws on one
            // that is not attached.
            View found = f.isAdded() ? shown(f.getChildFragmentManager(), tag) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
