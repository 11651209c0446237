/*
 * Handles a tap on the balance area of the task profile layout. It always opens the fixed deep
 * link /bt?action=taskAmount from the layout's context. It then tracks an element_click event
 * named myBalance, whose remarks are the string passed in. Unlike the other profile handler, the
 * argument is only logged and never opened.
 */
package app.task;

import android.content.Context;

import app.crypto.AppUtils;
import json.JsonBuilder;
import app.tracking2.AnalyticsTracker;
import com.albevo.music.modules.task.widget.profile.TaskUserProfileLayout;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class MyBalanceClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final TaskUserProfileLayout layout;

    public MyBalanceClickHandler(TaskUserProfileLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            // The argument must be a non-null String, and it is used only for the remarks field.
            String remarks = (String) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remarks, "it");
            Context context = layout.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            // The link is hard-coded, so every call opens the same screen whatever the argument
            // holds.
            AppUtils.openDeepLink(context, "/bt?action=taskAmount", null);
            LinkedHashMap params = AnalyticsTracker.superProperties;
            JSONObject object = JsonBuilder.jsonOf("page_title", "tickTask", "element_name", "myBalance");
            object.put("remarks", remarks);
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
