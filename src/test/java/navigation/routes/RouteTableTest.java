package navigation.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.search.SearchActivity;
import com.albevo.music.modules.topic.activity.rank.TopicRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.crypto.AppUtils;

/** The routes the app opens (links, buttons, the "/bt" actions) reach their screens; an unknown one is logged as the router's error. */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    @Test
    public void routesReachTheirScreensAndAnUnknownOneIsAnError() throws Exception {
        AppStart.backend();
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup();
        HostActivity host = controller.get();
        AppStart.waitFor("the home tab", () -> shown(host, "/home"));

        // the home float's target link (the stand-in's rewardPackage targetUrl): the host's task tab
        AppUtils.openDeepLink(host, "tickapp://task", null);
        Intent toTask = shadowOf(host).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), toTask.getComponent().getClassName());
        controller.newIntent(toTask);
        AppStart.waitFor("the task tab", () -> shown(host, "/task"));

        // a page with its parameter (the hot-topic list's "more"), and the feed's search link (a path without a slash)
        AppUtils.openDeepLink(host, "/topicRank?index=1", null);
        Intent rank = shadowOf(host).getNextStartedActivity();
        assertEquals(TopicRankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("1", rank.getStringExtra("index"));
        AppUtils.openDeepLink(host, "search", null);
        assertEquals(SearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // an action the action handler knows is answered 200 (its page waits on the embedded SDK); an unknown action
        // is its 500, an unknown path the router's 404: nothing opens, the router's listener logs it
        AppUtils.openDeepLink(host, "/bt?action=invite", null);
        AppUtils.openDeepLink(host, "/bt?action=nothing", null);
        AppUtils.openDeepLink(host, "/nowhere", null);
        assertNull(shadowOf(host).getNextStartedActivity());
        String log = ShadowLog.getLogsForTag("router").stream().map(l -> l.msg).reduce("", (a, b) -> a + b + "\n");
        assertEquals("====onError /bt?action=nothing ===resultCode: 500\n====onError /nowhere ===resultCode: 404\n", log);
    }

    private static boolean shown(HostActivity host, String route) {
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag(route);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }
}
