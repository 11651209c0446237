/*
 * Handles a top-button tap on the task profile layout. The string argument serves as both the deep
 * link opened from the layout's context and the remarks of an element_click event tracked as
 * topButtonClick on the tickTask page. The link is opened first, so a link that fails to open also
 * skips the tracking.
 */
package app.task;

import android.content.Context;

import app.crypto.AppUtils;
import json.JsonBuilder;
import app.tracking2.AnalyticsTracker;
import com.albevo.music.modules.task.widget.profile.TaskUserProfileLayout;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class TopButtonClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final TaskUserProfileLayout layout;

    public TopButtonClickHandler(TaskUserProfileLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            String link = (String) o;
            // A null argument is rejected here, before any link is opened.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "it");
            Context context = layout.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            AppUtils.openDeepLink(context, link, null);
            LinkedHashMap params = AnalyticsTracker.superProperties;
            JSONObject object = JsonBuilder.jsonOf("page_title", "tickTask", "element_name", "topButtonClick");
            // The opened link is logged as remarks, so each top button can be told apart in
            // analytics.
            object.put("remarks", link);
            AnalyticsTracker.queue.track("element_click", object);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
