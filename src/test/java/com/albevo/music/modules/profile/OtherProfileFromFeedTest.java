/*
 * Drives the app from launch to the home feed, finds the page the feed's pager is showing, clicks
 * the view whose click listener is an AuthorPortraitClickListener, and follows the started intent
 * into ProfileOtherActivity, where it waits for Ann's name and her works grid. The two private
 * helpers both search recursively: works walks fragments and their child managers for the works
 * grid, and clickedBy walks the view tree for a listener class. One-element arrays carry values
 * out of the waitFor lambdas, which can only capture effectively final locals.
 */
package com.albevo.music.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.profile.ui.other.ProfileOtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.profile.ads.ProfileVideoFragment;
import author.AuthorPortraitClickListener;
import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/** Another user's profile, opened from the author's avatar on a video of the home feed. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileFromFeedTest {

    @Test
    public void theAuthorsAvatarOpensTheirProfileWithTheirWorks() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        // The description is set to Clip 1 so that the feed page can be recognised by that text
        // below.
        backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "").description = "Clip 1";
        HostActivity host = Robolectric.buildActivity(HostActivity.class, ProfileUser.start()).setup().get();
        // Both checks are needed because a fragment can be attached before its view exists, and
        // requireView below throws when there is no view.
        AppStart.waitFor("the home tab", () -> home(host) != null && home(host).getView() != null);
        ViewPager2 pager = ProfileUser.find(home(host).requireView(), ViewPager2.class);
        View[] page = new View[1];
        AppStart.waitFor("the video", () -> {
            // ViewPager2 keeps its pages in an internal RecyclerView at child 0. The holder for
            // the current item stays null until that page is bound, so the wait repeats until it
            // exists and shows the clip's text.
            RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
            page[0] = holder == null ? null : holder.itemView;
            return page[0] != null && AppStart.findText(page[0], "Clip 1") != null;
        });
        View avatar = clickedBy(page[0], AuthorPortraitClickListener.class);
        assertNotNull(avatar);
        avatar.performClick();
        Intent[] started = new Intent[1];
        // The intent is kept by the assignment inside the condition because getNextStartedActivity
        // takes it off Robolectric's queue, so a second call would return null.
        AppStart.waitFor("the author's profile", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(ProfileOtherActivity.class.getName(), started[0].getComponent().getClassName());

        // Robolectric only records started activities, so the profile is built by hand from the
        // captured intent.
        ProfileOtherActivity profile = Robolectric.buildActivity(ProfileOtherActivity.class, started[0]).setup().get();
        View root = profile.getWindow().getDecorView();
        AppStart.waitFor("Ann's name", () -> AppStart.findText(root, "Ann") != null);
        RecyclerView[] works = new RecyclerView[1];
        // The works fragment may appear after the activity is set up, so both the search and the
        // binding of position 0 are retried.
        AppStart.waitFor("Ann's works", () -> (works[0] = works(profile.getSupportFragmentManager())) != null
                && works[0].findViewHolderForAdapterPosition(0) != null);
        // the grid's first item is Ann's video (its like count), the next the list's end
        assertNotNull(works[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R$id.likesCount));
    }

    /**
     * The feed fragment is looked up by its tag, and this returns null until it has been added.
     */
    private static Fragment home(HostActivity host) {
        return host.getSupportFragmentManager().findFragmentByTag("/home");
    }

    /** The grid of the works page (profile_video_type 0) under the fragments, or null. */
    private static RecyclerView works(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            // Type 0 selects the works page. A matching page that has no view yet does not return
            // here; the search goes on into its children instead.
            if (f instanceof ProfileVideoFragment p && p.getArguments().getInt("profile_video_type") == 0 && p.getView() != null) {
                return ProfileUser.find(p.getView(), RecyclerView.class);
            }
            // getChildFragmentManager throws on a fragment that is not attached, so only added
            // fragments are descended into.
            RecyclerView found = f.isAdded() ? works(f.getChildFragmentManager()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view under the view whose click listener is of the class, or null. */
    private static View clickedBy(View view, Class<?> listener) {
        // The Robolectric view shadow exposes the listener set on the view. A null listener fails
        // isInstance, so views without one fall through to their children.
        if (listener.isInstance(shadowOf(view).getOnClickListener())) {
            return view;
        }
        // The search is depth first in child order, so the first match in that order is returned.
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickedBy(group.getChildAt(i), listener);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
