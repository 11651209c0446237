/*
 * Routes a click on a daily task row by the model's progress status. Statuses 0 and 2 open the
 * task's button link, and status 1 asks the fragment's view model for the reward at that row
 * index. Status 3 shows a task-complete toast, and any other value does nothing. Every status
 * except 3 is then tracked as an element_click event whose remarks join the status and the task
 * type.
 */
package app.task;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.crypto.AppUtils;
import json.JsonBuilder;
import app.task.model.TaskDailyModel;
import app.belnorix.ItemSelectListener;
import app.tracking2.AnalyticsTracker;
import app.ui2.ToastKt;
import com.albevo.music.modules.task.R$string;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class DailyTaskClickListener implements ItemSelectListener {

    public final MeldeTroFragment fragment;

    public DailyTaskClickListener(MeldeTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int index, TaskDailyModel model) {
        try {
            Context context;
            // Unknown status values fall to the empty default case but are still tracked below.
            switch (model.getProgressStatus()) {
                case 0:
                    context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // Both link branches pass the same fixed flag value 603979776 to openDeepLink,
                    // while the other click handlers here pass null.
                    AppUtils.openDeepLink(context, model.getButtonLink(), 603979776);
                    break;
                case 1:
                    MeldeTroFragment host = fragment;
                    // The task type is passed as the GetReward taskId, and the clicked row index
                    // is passed along with it.
                    host.getViewModel().dispatchIntent(new MeldeTroAction.GetReward(model.getTaskType(), index));
                    break;
                case 2:
                    context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    AppUtils.openDeepLink(context, model.getButtonLink(), 603979776);
                    break;
                case 3:
                    Fragment owner = fragment;
                    ToastKt.showFragmentToast(owner, owner.getString(R$string.music_task_daily_task_complete), false, 14);
                    break;
                default:
            }

            // Status 3 only shows the toast and records no click. For example, status 1 with task
            // type "x" is tracked with remarks "1;x".
            if (model.getProgressStatus() != 3) {
                LinkedHashMap params = AnalyticsTracker.superProperties;
                JSONObject object = JsonBuilder.jsonOf("page_title", "tickTask",
                        "element_name", "dailyTask");
                object.put("remarks", model.getProgressStatus() + ";" + model.getTaskType());
                AnalyticsTracker.queue.track("element_click", object);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
