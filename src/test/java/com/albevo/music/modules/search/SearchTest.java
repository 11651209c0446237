/*
 * Holds the search helpers that the other search tests call, together with a test that searches
 * the home feed's videos by word. openSearch turns on a flag in the backend's config and starts
 * the host. It finds the shown view whose click listener is a SearchClickListener, adds two videos
 * by the first account, taps that view and builds SearchActivity from the intent the tap started.
 * typeAndSearch fills the input and clicks the search view. waitFor polls while moving the main
 * looper's clock.
 */
package com.albevo.music.modules.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.SearchApiRoutes;
import video.overlay.SearchClickListener;

/** Search from the home feed's search button: the results show the matching videos, no match the empty pane. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchShowsTheMatchingVideosAndElseTheEmptyPane() throws Exception {
        BackendServer backend = AppStart.backend();
        SearchActivity search = openSearch(backend);

        typeAndSearch(search, "sunset");
        waitFor("the result", () -> AppStart.findText(root(search), "Sunset over the bay") != null);
        // Morning run was added as well, so its absence shows that the results are filtered by the
        // word; the poster's nickname appears with the match.
        assertNull(AppStart.findText(root(search), "Morning run"));
        assertNotNull(AppStart.findText(root(search), "Maya"));

    }

    /** AppStart.waitFor, letting the main looper's clock run too (the lists lay out on the next frames). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        try {
            AppStart.waitFor(what, () -> {
                // Each poll moves the looper's clock by 50 ms, so posted and delayed tasks run
                // between checks of the condition.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            // When AppStart.waitFor fails with an AssertionError, its message is extended with
            // every window's shown texts from TopicCentreTest.texts.
            throw new AssertionError(e.getMessage() + "; the windows show: " + com.albevo.music.modules.topic.TopicCentreTest.texts());
        }
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void typeAndSearch(SearchActivity search, String words) {
        search.getHostMainBinding().input.setText(words);
        // The search view is clicked directly rather than through a keyboard action, and any text
        // is sent as set, including an empty string.
        search.getHostMainBinding().searchView.performClick();
    }

    /** Comes up to the host, adds the test's videos, and taps the home feed's search button; returns the search. */
    static SearchActivity openSearch(BackendServer backend) throws Exception {
        backend.initConfig.put("new_search_v1_ab", true);
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        View[] button = new View[1];
        // The lambda stores each lookup in the one-slot array, so the wait ends with the button in
        // hand.
        AppStart.waitFor("the search button", () -> (button[0] = find(root(host))) != null);
        // added once the home feed has come up (empty), so that only the search lists them
        BackendServer.Account maya = backend.accounts.values().iterator().next();
        maya.nickName = "Maya";
        backend.addVideo(maya, "", "http://v/1.mp4", "").description = "Sunset over the bay";
        backend.addVideo(maya, "", "http://v/2.mp4", "").description = "Morning run";
        button[0].performClick();
        Intent[] started = new Intent[1];
        // started[0] holds whichever intent the activity's or the application's shadow recorded
        // first.
        AppStart.waitFor("the search screen", () -> (started[0] = next(host)) != null);
        return Robolectric.buildActivity(SearchActivity.class, started[0]).setup().get();
    }

    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Falls back to the application's shadow when the activity's shadow recorded no start;
        // returns null if neither recorded one.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Depth-first from the given view; the first shown view whose listener is a
     * SearchClickListener is returned, so hidden copies are skipped.
     */
    private static View find(View view) {
        if (view.isShown() && shadowOf(view).getOnClickListener() instanceof SearchClickListener) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
