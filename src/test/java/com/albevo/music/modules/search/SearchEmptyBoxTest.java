/*
 * Opens search, checks the input's hint, then searches with empty text. It checks that the backend
 * received no keyword and that the empty-search fragment stays visible while the result pager
 * stays hidden.
 */
package com.albevo.music.modules.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SearchApiRoutes;

/** An empty box: the hint asks for words, and a tap on search sends nothing and keeps the history pane. */
@RunWith(RobolectricTestRunner.class)
public class SearchEmptyBoxTest {

    @Test
    public void anEmptyBoxSearchesNothing() throws Exception {
        SearchActivity search = SearchTest.openSearch(AppStart.backend());
        assertEquals("Search", search.getHostMainBinding().input.getHint().toString());
        SearchTest.typeAndSearch(search, "");
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled, real time passes, and the looper is idled again, so work posted
        // from another thread gets a chance to run before the keyword count is read.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, SearchApiRoutes.keywords.size());
        assertTrue(search.getSupportFragmentManager().findFragmentByTag("emptySearchFragment").isVisible());
        assertFalse(search.getSupportFragmentManager().findFragmentByTag("searchResultPagerFragment").isVisible());
    }
}
