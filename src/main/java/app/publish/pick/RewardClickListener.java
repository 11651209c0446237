/*
 * Click handler for the task tip bar: once throttling lets a click through, it opens the reward
 * route and then records an element_click event with a fixed channel, page title and element name.
 */
package app.publish.pick;

import android.view.View;

import app.guidelines.TaskTipBar;
import kotlin.jvm.internal.Intrinsics;
import app.router.UriRouterHolder;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ThrottledClickListener;
import mi.RouteBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardClickListener extends ThrottledClickListener {
    public final View view;
    public RewardClickListener(TaskTipBar view) {
        // 1000 goes to the throttling base, which decides when onClickThrottled runs.
        super(1000);
        this.view = view;
    }

    @Override
    public void onClickThrottled(View it) {
        Intrinsics.checkNotNullParameter(it, "view");
        // The context comes from the stored tip bar, not from the clicked view passed in.
        TaskTipBar taskTipBar = (TaskTipBar) view;
        RouteBuilder builder = new RouteBuilder(taskTipBar.getContext(), "/video/post/reward");
        UriRouterHolder.getRouter().open(builder);

        JSONObject params = new JSONObject();
        String remark = "contentProgram";
        String remark1 = "choose";
        // putOpt throws only for non-finite numbers, so with these fixed strings the catch is not
        // expected to run.
        try {
            params.putOpt("channel", remark1);
            params.putOpt("page_title", "tools");
            params.putOpt("element_name", remark);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        AnalyticsTracker.queue.track("element_click", params);
    }

    // rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
