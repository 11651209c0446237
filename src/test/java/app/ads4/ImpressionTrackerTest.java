/*
 * Checks that a listener already waiting in the tracker's pendingQueue has onImpression called
 * when notifyImpression gets an ad.
 */
package app.ads4;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.applovin.mediation.MaxAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.ImpressionListener;

/** A listener waiting in the tracker's queue hears of each paid ad impression. */
@RunWith(RobolectricTestRunner.class)
public class ImpressionTrackerTest {

    @Test
    public void queuedListenerHearsTheImpression() throws Exception {
        CountDownLatch heard = new CountDownLatch(1);
        ImpressionTracker tracker = new ImpressionTracker();
        tracker.pendingQueue.add(new ImpressionListener() {
            @Override
            public void onImpression() {
                heard.countDown();
            }

            // Left empty; only onImpression trips the latch.
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onError(String errors) {
            }
        });
        // Built with a reflection Proxy: every method returning double answers 0.5, and every
        // other method returns null.
        MaxAd ad = (MaxAd) Proxy.newProxyInstance(MaxAd.class.getClassLoader(), new Class<?>[]{MaxAd.class},
                (proxy, method, args) -> method.getReturnType() == double.class ? 0.5 : null);
        tracker.notifyImpression(ad);
        // The wait covers delivery on another thread; the test fails after 5 seconds if
        // onImpression never runs.
        assertTrue(heard.await(5, TimeUnit.SECONDS));
    }
}
