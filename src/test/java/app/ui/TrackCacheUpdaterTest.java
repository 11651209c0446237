/*
 * Runs TrackCacheUpdater synchronously sixteen times on one TaskManager, each time with a distinct
 * offer id under the same bundle, and checks the size of the manager's cache afterwards.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.Offer;

/** Tracking more than 14 offers evicts the oldest ones, so the record cache stays at 14. */
@RunWith(RobolectricTestRunner.class)
public class TrackCacheUpdaterTest {

    @Test
    public void cacheKeepsAtMostFourteenOffers() {
        TaskManager taskManager = new TaskManager();
        for (int i = 0; i < 16; i++) {
            Offer.Builder builder = new Offer.Builder();
            builder.bundleId = "com.example";
            builder.offerId = "offer" + i;
            new TrackCacheUpdater(taskManager, new Offer(builder)).run();
        }
        // 16 distinct offers against a limit of 14 means two entries must have been dropped.
        assertEquals(14, taskManager.cache.size());
    }
}
