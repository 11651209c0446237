/*
 * End-to-end Robolectric test: the home page is given a contentPublishLayer window with a 5-second
 * duration, and the host is started through the launcher agreement. The test waits for a
 * BottomTipPopup, checks its text, then advances the main looper's clock and checks that the popup
 * dismissed itself.
 */
package calvivel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.globaldialog.R$id;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The home page's publish-layer window shows its tip above the tab bar and closes itself after its duration. */
@RunWith(RobolectricTestRunner.class)
public class PublishLayerWindowTest {

    @Test
    public void thePublishLayerTipShowsAndClosesAfterItsDuration() throws Exception {
        BackendServer backend = AppStart.backend();
        // img is empty and duration is 5, the number the later idleFor matches in seconds.
        backend.windows.put("home", Map.of("windowType", "contentPublishLayer",
                "contentPublishLayer", Map.of("img", "", "desc", "Post a video and earn coins", "duration", 5)));
        // The host is built from the intent the launcher started after agreement, so it starts as
        // it would on first launch.
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();

        // Waiting for the type, not just any popup, skips popups that might be the latest before
        // the tip appears.
        AppStart.waitFor("the tip", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof BottomTipPopup);
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        TextView text = tip.getContentView().findViewById(R$id.content);
        assertEquals("Post a video and earn coins", text.getText().toString());
        // idleFor moves the main looper's clock forward 5 seconds and runs everything posted to
        // run by then, including a delayed dismiss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(tip.isShowing());
    }
}
