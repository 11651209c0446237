package app.soltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import app.reward.widget.RewardFloatView;
import backend.BackendServer;
import backend.TreasureApiRoutes;
import backend.VideoFeedApiRoutes;

/**
 * The classic float beside the treasure box: the box's countdown asks the float's reward each second, and a round is
 * paid only once the ring has filled (its duration watched).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicFloatTest {

    @Test
    public void noCoinsUntilTheRingHasFilledThenThatRoundsCoins() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.rewardPackage.put("duration", 3);
        backend.rewardPackage.put("coin", 10);
        BackendServer.Video video = backend.addVideo(VideoFeedApiRoutes.author(backend, "Ann"), "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        video.description = "Clip 1";
        video.width = "720";
        video.height = "1280";
        video.duration = "15";
        TreasureApiRoutes.cards.add(Map.of("coin", 50, "doubleCoin", 50, "taskValue", 30));

        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        View root = host.getWindow().getDecorView();
        RewardFloatView[] shown = new RewardFloatView[1];
        BalanceFloatTest.playFor("the float", () -> (shown[0] = BalanceFloatTest.find(root, RewardFloatView.class)) != null && shown[0].isShown());
        BackendServer.Account guest = BalanceFloatTest.guest(backend);
        // the app's clock runs ahead of the wall clock here (Robolectric's own work costs wall time while the app's
        // clock stands), so a ring that fills has surely had its duration pass at the stand-in
        float[] ring = new float[1];
        long end = System.currentTimeMillis() + 60_000;
        while (guest.coins == 0) {
            ring[0] = Math.max(ring[0], shown[0].getProgressView().progress / shown[0].getProgressView().max);
            assertTrue("timed out waiting for a round paid", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("ring " + ring[0], ring[0] >= 1f);
        assertEquals(10, guest.coins);
    }
}
