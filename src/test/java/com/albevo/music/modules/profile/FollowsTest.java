package com.albevo.music.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

/** Following and followers from the own profile's counts, and another user's profile opened from the list (follow and unfollow from its header). */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    @Test
    public void followListUnfollowsAndOpensAnotherProfileThatFollows() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account me = ProfileUser.signIn(backend, "Alice");
        BackendServer.Account bob = ProfileUser.register(backend, "Bob");
        BackendServer.Account carol = ProfileUser.register(backend, "Carol");
        carol.sign = "Carol's bio";
        me.following.add(bob.uid);
        carol.following.add(me.uid);
        BackendServer.Account dan = ProfileUser.register(backend, "Dan");
        dan.following.add(me.uid);
        HostActivity host = ProfileUser.meTab(() -> backend.addVideo(carol, "carols", "http://v/c.mp4", "http://v/c.jpg"));
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the name", () -> AppStart.findText(root, "Alice") != null);
        ProfileUser.find(root, UserProfileLayout.class).getHeaderView().getLeftStat().performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(FollowsActivity.class.getName(), intent.getComponent().getClassName());

        // Following: Bob, followed; a tap on his button unfollows him and the tab's count follows
        FollowsActivity follows = Robolectric.buildActivity(FollowsActivity.class, intent).setup().get();
        View list = follows.getWindow().getDecorView();
        AppStart.waitFor("Bob in the list", () -> AppStart.findText(list, "Bob") != null);
        assertNotNull(AppStart.findText(list, "Following 1"));
        ProfileUser.tap(list, "Followed");
        AppStart.waitFor("the unfollow", () -> !me.following.contains(bob.uid));
        AppStart.waitFor("the count", () -> AppStart.findText(list, "Following 0") != null);

        // Followers: Carol and Dan, both rows shown; Carol's row opens her profile, whose header follows her
        ProfileUser.tap(list, "Followers 2");
        AppStart.waitFor("Carol in the list", () -> AppStart.findText(list, "Carol") != null);
        assertNotNull(AppStart.findText(list, "Dan"));
        ProfileUser.tap(list, "Carol");
        Intent other = shadowOf(follows).getNextStartedActivity();
        assertEquals(ProfileOtherActivity.class.getName(), other.getComponent().getClassName());
        ProfileOtherActivity profile = Robolectric.buildActivity(ProfileOtherActivity.class, other).setup().get();
        View page = profile.getWindow().getDecorView();
        AppStart.waitFor("Carol's profile", () -> AppStart.findText(page, "Carol") != null);
        assertFalse(me.following.contains(carol.uid));
        ProfileUser.tap(page, "Follow");
        AppStart.waitFor("the follow", () -> me.following.contains(carol.uid));

        // the header's button now reads Followed; a tap on it unfollows her (/me/cancelFollow) and it reads Follow again
        AppStart.waitFor("the header's Followed", () -> AppStart.findText(page, "Followed") != null);
        Thread.sleep(1001); // the button takes one tap a second (ThrottledClickListener, on the wall clock)
        ProfileUser.tap(page, "Followed");
        AppStart.waitFor("the unfollow", () -> !me.following.contains(carol.uid));
        AppStart.waitFor("the header's Follow", () -> AppStart.findText(page, "Follow") != null);
    }
}
