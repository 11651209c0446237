/*
 * Starts the app from an intent shaped like a push message and checks what the analytics SDK
 * recorded. The push carries a message id, a title and Base64 JSON whose inner jsonData string
 * holds a deep link and a business task id. LaunchActivity passes on to HostActivity, which the
 * test builds from the intent LaunchActivity started. Once the analytics tracker reports it is
 * initialized, the test reads the SDK's tracked events for one push_click and for screen-view
 * entries of both activities.
 */
package app.tracking2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.launch.LaunchActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pages a user opens and a push's click are recorded in the analytics SDK (the SensorsData stand-in). */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @Test
    public void openedPagesAndThePushClickAreTracked() throws Exception {
        AppStart.backend();
        AppStart.agreeAndWaitForHost();
        // The value of jsonData is itself a JSON string, so the payload is serialized twice before
        // being Base64-encoded.
        String customizeData = new JSONObject().put("jsonData",
                new JSONObject().put("deeplink", "tickapp://task").put("businessTaskId", "task-7").toString()).toString();
        // Gives the launch intent the extras of a delivered push message; the test expects the
        // click to be reported with push_type FCM.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
                .putExtra("google.message_id", "0:1234")
                .putExtra("title", "New videos")
                .putExtra("customizeData", Base64.encodeToString(customizeData.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, push).setup().get();
        // A one-element array, so the lambda below can store the intent it finds.
        Intent[] started = new Intent[1];
        // Each poll takes the next intent that LaunchActivity started; the first non-null one is
        // kept and used to build the host.
        AppStart.waitFor("the host screen", () -> (started[0] = shadowOf(launch).getNextStartedActivity()) != null);
        Robolectric.buildActivity(HostActivity.class, started[0]).setup();
        // Events are read only after the tracker reports it is initialized.
        AppStart.waitFor("analytics started", () -> AnalyticsTracker.initialized);

        List<SensorsDataAPI.TrackedEvent> events = SensorsDataAPI.sharedInstance().getTrackedEvents();
        // orElseThrow fails the test if no push_click was recorded; its properties carry the
        // push's link, task id and title under the SDK's own keys.
        JSONObject click = events.stream().filter(e -> e.name.equals("push_click")).findFirst().orElseThrow().properties;
        assertEquals("tickapp://task", click.getString("url"));
        assertEquals("task-7", click.getString("business_task_id"));
        assertEquals("New videos", click.getString("page_title"));
        assertEquals("FCM", click.getString("push_type"));
        // Screen views are matched by their $url property, which holds the activity class name.
        List<String> pages = events.stream().filter(e -> e.name.equals("$AppViewScreen"))
                .map(e -> e.properties.optString("$url")).collect(Collectors.toList());
        assertTrue(pages.toString(), pages.contains(LaunchActivity.class.getName()));
        assertTrue(pages.toString(), pages.contains(HostActivity.class.getName()));
    }
}
