/*
 * Shows the task-complete reward dialog and tracks whether one is up. showDialog packs the task
 * id, the reward model, the page title and three ad position strings into the dialog's arguments.
 * It picks one of two dialog classes by AppUtils.flag, wires the callback, and adds the dialog
 * with a commit that tolerates state loss. The showing flag is set after that commit and cleared
 * by OnDismiss, which also forwards the dismissal to the listener. isAvailable reports this flag.
 */
package app.task;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.dialog.DailyTaskRewardModule;
import app.dialog.RewardDialogHost;
import app.dialog.TaskRewardCallback;

public final class TaskCompleteDialogHelper implements RewardDialogHost {
    public boolean showing;



    @Override
    public void showDialog(@NonNull FragmentManager fragmentManager, @NonNull String taskId, @NonNull DailyTaskRewardModule model, String pageTitle, String appNativePosition, String appDoubleNativePosition, String appDoubleRewardPosition, @NonNull TaskRewardCallback listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskId, "taskId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskCompleteModel", model);
        bundle.putString("taskId", taskId);
        bundle.putString("pageTitle", pageTitle);
        bundle.putString("appNativePosition", appNativePosition);
        bundle.putString("appDoubleNativePosition", appDoubleNativePosition);
        bundle.putString("appDoubleRewardPosition", appDoubleRewardPosition);
        // Either class is assignable to TaskCompleteDialog, so both take the same arguments and
        // callbacks below.
        TaskCompleteDialog task = AppUtils.flag ? new TaskCompleteDialog() : new PublishTaskCompleteOldDialogFragment();

        task.setArguments(bundle);
        task.rewardHandler = listener;
        task.onDismissCallback = new OnDismiss(listener);
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state. The transaction can then be lost if that state is restored.
        fragmentManager.beginTransaction().add(task, task.getClass().getName()).commitAllowingStateLoss();
        listener.show();
        this.showing = true;
    }

    @Override
    public boolean isAvailable() {
        return this.showing;
    }



    public final class OnDismiss extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

        private final TaskRewardCallback listener;

        @Override
        public kotlin.Unit invoke() {
            // Clearing the flag before notifying the listener means isAvailable already reads
            // false inside dismiss.
            showing = false;
            listener.dismiss();
            return kotlin.Unit.INSTANCE;
        }

        public OnDismiss(TaskRewardCallback taskRewardCallback) {
            super(0);
            this.listener = taskRewardCallback;
        }

    }
}
