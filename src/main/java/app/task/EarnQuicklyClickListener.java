/*
 * Handles an action on an earn-quickly task item. It opens the model's link from the fragment's
 * context and sets the fragment's coinBattleShown flag. It then tracks an element_click event on
 * the tickTask page, with the task type as its remarks.
 */
package app.task;

import android.content.Context;

import app.crypto.AppUtils;
import json.JsonBuilder;
import app.task.model.TaskQuicklyModel;
import app.belnorix.ItemAction;
import app.tracking2.AnalyticsTracker;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class EarnQuicklyClickListener implements ItemAction {

    public final MeldeTroFragment fragment;

    public EarnQuicklyClickListener(MeldeTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(TaskQuicklyModel model) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this handler must run only while the fragment is attached.
            Context context = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            AppUtils.openDeepLink(context, model.getLink(), null);
            // This is the same flag the banner handler sets. It is reached only when openDeepLink
            // returns without throwing.
            fragment.coinBattleShown = true;
            LinkedHashMap params = AnalyticsTracker.superProperties;
            JSONObject object = JsonBuilder.jsonOf("page_title", "tickTask", "element_name", "earnQuickly");
            // Only the task type is logged here, not the link that was opened.
            object.put("remarks", model.getTaskType());
            AnalyticsTracker.queue.track("element_click", object);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
