/*
 * One test signs no one in and checks that the Me tab's Log in text starts LoginActivity. The
 * other gives Alice follow links and videos, then checks the header counts, the avatar tip, the
 * works and likes grids, and the intent that a tapped work starts. The count and grid helpers read
 * views out of the fragment tree. The /profile tab fragment holds a ProfileDetailFragment, whose
 * child ProfileVideoFragment pages are told apart by their profile_video_type argument.
 */
package com.albevo.music.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.login.LoginActivity;
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.profile.ads.ProfileVideoFragment;
import app.profile.userprofile.ProfileHeaderLayout;
import backend.BackendServer;
import profiledetail.ProfileDetailFragment;

/** The Me tab: logged out (its login button) and signed in (the own profile). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @Test
    public void loggedOutProfileOpensLogin() throws Exception {
        // The backend is set up but no account is signed in, so the tab shows its logged-out
        // state.
        AppStart.backend();
        HostActivity host = ProfileUser.meTab();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the logged-out profile", () -> AppStart.findText(root, "You are not logged in yet") != null);
        ProfileUser.tap(root, "Log in");
        // The intent is read without a wait, so the Log in click must start LoginActivity at once.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void ownProfileShowsHeaderGridsAndOpensTheTappedWork() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account me = ProfileUser.signIn(backend, "Alice");
        BackendServer.Account bob = ProfileUser.register(backend, "Bob");
        BackendServer.Account carol = ProfileUser.register(backend, "Carol");
        me.sign = "Hello there";
        // Alice follows Bob and Carol, and only Bob follows her.
        bob.following.add(me.uid);
        me.following.add(bob.uid);
        me.following.add(carol.uid);
        // The videos are added in meTab's step, after the home feed has loaded. Alice owns two of
        // them and has liked Bob's one.
        HostActivity host = ProfileUser.meTab(() -> {
            BackendServer.Video first = backend.addVideo(me, "first", "http://v/1.mp4", "http://v/1.jpg");
            backend.addVideo(me, "second", "http://v/2.mp4", "http://v/2.jpg");
            backend.addVideo(bob, "bobs", "http://v/3.mp4", "http://v/3.jpg").likedBy.add(me.uid);
            first.likedBy.add(bob.uid);
        });
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the name", () -> AppStart.findText(root, "Alice") != null);
        AppStart.waitFor("the bio", () -> AppStart.findText(root, "Hello there") != null);
        ProfileHeaderLayout header = ProfileUser.find(root, UserProfileLayout.class).getHeaderView();
        // The left stat reads 2, matching the two accounts Alice follows; the centre and right
        // stats each read 1.
        assertEquals("2", header.getLeftStat().getText().toString());
        assertEquals("1", header.getCenterStat().getText().toString());
        assertEquals("1", header.getRightStat().getText().toString());

        // The detail fragment is the tab's first child. The tip is added under it later, hence the
        // wait.
        Fragment detail = host.getSupportFragmentManager().findFragmentByTag("/profile").getChildFragmentManager().getFragments().get(0);
        AppStart.waitFor("the avatar tip", () -> detail.getChildFragmentManager().findFragmentByTag("avatar tips") != null);

        RecyclerView works = grid(host, 0);
        RecyclerView likes = grid(host, 1);
        // Position 1 is the second work, so once it is bound, both works are bound.
        AppStart.waitFor("the works", () -> works.findViewHolderForAdapterPosition(1) != null);
        // Only first has a like, and it shows at position 1. The grid therefore lists the
        // later-added video first.
        assertEquals("0", count(works, 0));
        assertEquals("1", count(works, 1));
        AppStart.waitFor("the likes", () -> likes.findViewHolderForAdapterPosition(0) != null);
        // Tapping position 1 opens first, and the intent carries that position along with
        // isMineWork set to true.
        works.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent[] started = new Intent[1];
        AppStart.waitFor("the video detail", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        // The activity class is compared by its name string because it is not imported here.
        assertEquals("com.albevo.music.modules.video.impl.indie.VideoIndieActivity", started[0].getComponent().getClassName());
        assertEquals(1, started[0].getIntExtra("videoIndiePosition", -1));
        assertTrue(started[0].getBooleanExtra("isMineWork", false));
    }

    /** The like count the grid's item shows. */
    private static String count(RecyclerView grid, int position) {
        // Callers wait for the holder first, because findViewHolderForAdapterPosition returns null
        // for a position that is not bound.
        View item = grid.findViewHolderForAdapterPosition(position).itemView;
        return ((android.widget.TextView) item.findViewById(com.albevo.music.modules.profile.R$id.likesCount)).getText().toString();
    }

    /** The grid of the profile's page (0 works, 1 likes). */
    private static RecyclerView grid(HostActivity host, int type) throws Exception {
        // The search runs inside waitFor, so pages created after the tab opens are found on a
        // later pass. If more than one page matches, the last one wins.
        Fragment tab = host.getSupportFragmentManager().findFragmentByTag("/profile");
        RecyclerView[] found = new RecyclerView[1];
        AppStart.waitFor("the page " + type, () -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof ProfileDetailFragment) {
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        // Pages whose view is not created yet are skipped until a later pass.
                        if (page instanceof ProfileVideoFragment p && p.getArguments().getInt("profile_video_type") == type && p.getView() != null) {
                            found[0] = ProfileUser.find(p.getView(), RecyclerView.class);
                        }
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
