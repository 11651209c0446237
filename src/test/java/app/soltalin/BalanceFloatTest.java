package app.soltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.TreasureApiRoutes;
import backend.VideoFeedApiRoutes;

/**
 * The home feed's balance float (/coin/getPackageInfo's newBox) fills its ring as the first video
 * plays, and its coins reach the account; the card game's countdown runs on that video too, and the next card's on the
 * next video, each card unlocked only after its own seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceFloatTest {

    @Test
    public void theRingFillsAsTheVideoPlaysAndItsCoinsReachTheAccount() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.rewardPackage.put("newBox", true);
        backend.rewardPackage.put("duration", 1);
        backend.rewardPackage.put("coin", 10);
        for (String title : new String[] {"Clip 2", "Clip 1"}) { // the newest first in the feed
            BackendServer.Video video = backend.addVideo(VideoFeedApiRoutes.author(backend, "Ann"), title, "http://127.0.0.1/" + title.replace(" ", "") + ".mp4", "");
            video.description = title;
            video.width = "720";
            video.height = "1280";
            video.duration = "15";
        }
        TreasureApiRoutes.cards.add(Map.of("coin", 50, "doubleCoin", 50, "taskValue", 3));
        TreasureApiRoutes.cards.add(Map.of("coin", 80, "doubleCoin", 80, "taskValue", 4));

        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup();
        View root = host.get().getWindow().getDecorView();
        RewardBalanceFloatView[] shown = new RewardBalanceFloatView[1];
        playFor("the balance float on the home feed", () -> (shown[0] = find(root, RewardBalanceFloatView.class)) != null && shown[0].isShown());
        RewardBalanceFloatView balanceFloat = shown[0];
        playFor("the video to play", () -> AppStart.findText(root, "Clip 1") != null);
        long shownAt = System.currentTimeMillis();
        BackendServer.Account guest = guest(backend);

        // the first video alone fills the ring (its page resumes once its player is prepared) and pays one round,
        // and the card game's countdown moves: the card is unlocked after its seconds
        float[] ring = new float[1];
        playFor("the float's round paid", () -> {
            ring[0] = Math.max(ring[0], balanceFloat.getPinController().progress);
            return guest.videoRewards >= 1;
        });
        assertTrue("ring " + ring[0], ring[0] >= 450);
        assertEquals(10L * guest.videoRewards, guest.coins);
        playFor("the card's countdown", () -> "1".equals(TreasureApiRoutes.cards(guest).get(0).status));
        // its 3 s are counted a tick a second once the video plays (after its page shows)
        assertTrue("unlocked " + (System.currentTimeMillis() - shownAt) + " ms after the page showed", System.currentTimeMillis() - shownAt >= 2000);

        // on the next video the next card counts its own 4 s: still locked right after the swipe
        ViewPager2 pager = find(host.get().getSupportFragmentManager().findFragmentByTag("/home").requireView(), ViewPager2.class);
        assertEquals("0", TreasureApiRoutes.cards(guest).get(1).status);
        pager.setCurrentItem(1);
        long swipedAt = System.currentTimeMillis();
        playFor("the next card's countdown", () -> "1".equals(TreasureApiRoutes.cards(guest).get(1).status));
        assertTrue("unlocked " + (System.currentTimeMillis() - swipedAt) + " ms after the swipe",
                System.currentTimeMillis() - swipedAt >= 3000);
    }

    /** Lets the app run (its clock moving on, as the playing video's) until the condition holds. */
    static void playFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The guest account the start made (the only one with a device). */
    static BackendServer.Account guest(BackendServer backend) {
        synchronized (backend.accounts) {
            for (BackendServer.Account account : backend.accounts.values()) {
                if (!account.deviceId.isEmpty()) {
                    return account;
                }
            }
        }
        throw new AssertionError("no guest account");
    }
}
