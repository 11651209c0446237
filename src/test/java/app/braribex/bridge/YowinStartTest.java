package app.braribex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import app.ads.AdManager;
import app.ads8.EventDispatcher;
import app.ads8.EventHandler;
import app.ads8.RetrySender;
import app.model.Campaign;

/**
 * The embedded SDK's start (LaunchActivity → BtywImpl.bindExtra → YowinInitializer.start → AdManager.init): the
 * campaign name of the first commit is empty, so the SDK refuses it with error 1002 and takes no campaign (the
 * refusal is tried again after 5 s, and refused again); a test's own campaign, handed to the same init call, is taken and starts the SDK's session.
 */
@RunWith(RobolectricTestRunner.class)
public class YowinStartTest {

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> tag.equals(l.tag) && l.msg != null && l.msg.contains(text));
    }

    private static long count(String tag, String text) {
        return ShadowLog.getLogs().stream().filter(l -> tag.equals(l.tag) && l.msg != null && l.msg.contains(text)).count();
    }

    @Test
    public void startRefusesTheEmptyCampaignAndTakesAnOwnOne() throws Exception {
        AppStart.backend();
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        AppStart.waitFor("the init error", () -> logged("BtywInitHelper", "onInitError: code(1002)"));
        assertNull("no campaign taken", EventHandler.getInstance().config);
        assertTrue(EventHandler.getInstance().client instanceof BtywCallback);
        // the refusal is retried after a delay that grows with each try (5 s, then 10 s ...), and refused again
        long refusals = count("BtywInitHelper", "onInitError: code(1002)");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(refusals + 1, count("BtywInitHelper", "onInitError: code(1002)"));
        assertNull(EventHandler.getInstance().config);
        // an SDK event (a page banner resumed) before any campaign is taken finds no handler and does nothing
        EventDispatcher.Holder.INSTANCE.dispatch(22, null);

        Campaign.Builder builder = new Campaign.Builder();
        builder.name = "test-campaign";
        builder.label = "bt_click_id";
        Campaign own = new Campaign(builder);
        ShadowLog.clear();
        AdManager.init(host, own);
        AppStart.waitFor("the main looper", () -> true);
        assertSame(own, EventHandler.getInstance().config);
        assertSame(EventHandler.getInstance(), RetrySender.callback);
        assertFalse(logged("BtywInitHelper", "onInitError"));
    }
}
