/*
 * Runs two searches and reopens the search screen from the same intent. It checks the listed
 * history against the keys SearchDatabase returns, then searches again from one entry, deletes
 * another by its row's cross and clears the rest through the confirmation dialog. Entries are
 * found by their text inside the emptySearchFragment's view. Stored keys are read on a separate
 * thread, and the waits poll both the screen and the database.
 */
package com.albevo.music.modules.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.albevo.music.modules.search.db.SearchDatabase;

import ui.dialog.MusicGuidelinesDialog;

/** Each search is kept in SearchDatabase and listed on the next open; an entry searches again or is deleted. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void searchesAreKeptTappedAgainAndDeleted() throws Exception {
        SearchActivity search = SearchTest.openSearch(AppStart.backend());
        SearchTest.typeAndSearch(search, "sunset");
        SearchTest.waitFor("the result", () -> AppStart.findText(SearchTest.root(search), "Sunset over the bay") != null);
        search.onBackPressed();
        // the search button takes one tap a second (ThrottledClickListener(1000))
        Thread.sleep(1100);
        // Real time covers the listener's throttle and the looper's clock moves by the same
        // amount, so both clocks are past the one-second window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        SearchTest.typeAndSearch(search, "run");
        // keysOrNone is used while polling, so a read that throws counts as no keys yet instead of
        // ending the test.
        SearchTest.waitFor("both kept", () -> keysOrNone().size() == 2);

        // the next open lists them from the database, the latest first
        search.finish();
        // Built from the first screen's intent after that screen is finished, so the listed
        // history has to come from the database and not from the old activity.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, search.getIntent()).setup().get();
        SearchTest.waitFor("the stored history", () -> entry(again, "run") != null && entry(again, "sunset") != null);
        assertEquals(List.of("run", "sunset"), keys());

        // tapped, an entry searches again
        clickable(entry(again, "sunset")).performClick();
        SearchTest.waitFor("the search again", () -> AppStart.findText(SearchTest.root(again), "Sunset over the bay") != null);
        assertEquals("sunset", again.getHostMainBinding().input.getText().toString());
        again.onBackPressed();

        // one deleted by its cross
        SearchTest.waitFor("the history", () -> entry(again, "run") != null);
        ((View) entry(again, "run").getParent()).findViewById(R.id.delete).performClick();
        SearchTest.waitFor("the entry gone", () -> entry(again, "run") == null);
        assertEquals(List.of("sunset"), keys());

        // all deleted by the header's bin, once the dialog is confirmed
        View header = AppStart.findText(SearchTest.root(again), "Search history");
        assertNotNull(header);
        ((View) header.getParent()).findViewById(R.id.delete).performClick();
        // The clear-all dialog is found in the fragment manager under MusicGuidelinesDialog's
        // class name as its tag.
        SearchTest.waitFor("the dialog", () -> again.getSupportFragmentManager().findFragmentByTag(MusicGuidelinesDialog.class.getName()) != null);
        DialogFragment dialog = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag(MusicGuidelinesDialog.class.getName());
        AppStart.findText(dialog.requireView(), "Clear").performClick();
        SearchTest.waitFor("the history gone", () -> entry(again, "sunset") == null);
        assertEquals(List.of(), keys());
    }

    private static View entry(SearchActivity search, String key) {
        return AppStart.findText(search.getSupportFragmentManager().findFragmentByTag("emptySearchFragment").requireView(), key);
    }

    /**
     * Climbs from a text view to its nearest clickable ancestor, because the text itself may not
     * be the view that reacts to taps.
     */
    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Returns an empty list whenever the read throws, so a polling condition sees no keys rather
     * than an exception.
     */
    private static List<String> keysOrNone() {
        try {
            return keys();
        } catch (Exception e) {
            return List.of();
        }
    }

    /** The keys SearchDatabase holds, latest first (read off the main thread, as Room wants). */
    private static List<String> keys() throws Exception {
        // A new single-thread executor runs each read and get() blocks until it is done; a DAO
        // exception comes back wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(() ->
                SearchDatabase.Companion.getInstance().searchDao().getAll().stream().map(h -> h.key).toList()).get();
    }
}
