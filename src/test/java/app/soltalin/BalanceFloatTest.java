package app.soltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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
 * Issue 22, job 6: the home feed's balance float (/coin/getPackageInfo's newBox) fills its ring as the first video
 * plays, and its coins reach the account; the card game's countdown runs on that video too.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceFloatTest {

    @Test
    public void theRingFillsAsTheVideoPlaysAndItsCoinsReachTheAccount() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.rewardPackage.put("newBox", true);
        backend.rewardPackage.put("duration", 1);
        backend.rewardPackage.put("coin", 10);
        BackendServer.Video video = backend.addVideo(VideoFeedApiRoutes.author(backend, "Ann"), "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        video.description = "Clip 1";
        video.width = "720";
        video.height = "1280";
        video.duration = "15";
        TreasureApiRoutes.cards.add(Map.of("coin", 50, "doubleCoin", 50, "taskValue", 3));

        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup();
        View root = host.get().getWindow().getDecorView();
        RewardBalanceFloatView[] shown = new RewardBalanceFloatView[1];
        playFor("the balance float on the home feed", () -> (shown[0] = find(root, RewardBalanceFloatView.class)) != null && shown[0].isShown());
        RewardBalanceFloatView balanceFloat = shown[0];
        playFor("the video to play", () -> AppStart.findText(root, "Clip 1") != null);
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
