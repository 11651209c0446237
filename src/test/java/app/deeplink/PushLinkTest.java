package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.launch.LaunchActivity;
import com.albevo.music.modules.topic.activity.rank.TopicRankActivity;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message opened (the system starts LaunchActivity with the message's extras) carries its
 * deep link to the host, which opens the page it names through the router; a link to a path no page has leaves the
 * user on the host.
 */
@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {

    @Test
    public void anOpenedPushOpensThePageItsLinkNames() throws Exception {
        AppStart.backend();
        AppStart.agreeAndWaitForHost();

        HostActivity host = hostFromPush("tickapp://topicRank?index=2");
        Intent[] opened = new Intent[1];
        AppStart.waitFor("the linked page", () -> (opened[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(TopicRankActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("2", opened[0].getStringExtra("index"));

        // a tab of the host: the host opens on it
        HostActivity onTask = hostFromPush("tickapp://task");
        AppStart.waitFor("the task tab", () -> shown(onTask, "/task"));

        // a path that no page has: the user stays on the host, nothing else opens
        HostActivity unknown = hostFromPush("tickapp://nowhere");
        AppStart.waitFor("the host's tabs", () -> AppStart.findText(unknown.getWindow().getDecorView(), "Me") != null);
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertFalse(unknown.isFinishing());
    }

    /** The message opened from the notification tray: LaunchActivity with its data extras, then the host it starts. */
    private static HostActivity hostFromPush(String deeplink) throws Exception {
        String customizeData = new JSONObject().put("jsonData",
                new JSONObject().put("deeplink", deeplink).put("businessTaskId", "task-7").toString()).toString();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
                .putExtra("google.message_id", "0:1234")
                .putExtra("title", "New videos")
                .putExtra("customizeData", Base64.encodeToString(customizeData.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, push).setup().get();
        Intent[] started = new Intent[1];
        AppStart.waitFor("the host screen", () -> (started[0] = shadowOf(launch).getNextStartedActivity()) != null);
        assertEquals(deeplink, started[0].getStringExtra("deep_link_url"));
        return Robolectric.buildActivity(HostActivity.class, started[0]).setup().get();
    }

    private static boolean shown(HostActivity host, String route) {
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag(route);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }
}
