/*
 * Handles taps on the task tip header. Once the throttling base class lets a click through, it
 * routes to the reward posting page using the header's context. It then records an element_click
 * analytics event tagged with the profile page and the contentProgram element.
 */
package app.profile.ads;

import android.view.View;

import app.router.UriRouterHolder;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ThrottledClickListener;
import app.guidelines.TaskTipBar;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import mi.RouteBuilder;

public final class ContentProgramClickListener extends ThrottledClickListener {
    public final View view;

    public ContentProgramClickListener(TaskTipBar headerView) {
        super(1000);
        this.view = headerView;
    }

    @Override
    public final void onClickThrottled(View view) {
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            // The constructor only accepts a TaskTipBar, so this cast cannot fail.
            View headerView = (TaskTipBar) this.view;
            // The route uses the context of the stored header, not the view passed to the handler.
            RouteBuilder withString = new RouteBuilder(headerView.getContext(), "/video/post/reward");
            UriRouterHolder.getRouter().route(withString);
            JSONObject jSONObject = new JSONObject();
            jSONObject.putOpt("page_title", "profile");
            jSONObject.putOpt("element_name", "contentProgram");
            AnalyticsTracker.queue.track("element_click", jSONObject);
        } catch (Throwable thrown) {
            // If routing or tracking fails, the click fails with that same exception. Because
            // routing comes first, a routing failure means the analytics event is never sent.
            throw sneakyThrow(thrown);
        }
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
