/*
 * Shows the reward task dialog for a web request. run gets the fragment manager by casting the
 * bridge's context to AppCompatActivity and wraps the callback in a DialogListener. It then passes
 * the task id, reward module, placement fields and extra data to the bridge's RewardDialogHost.
 */
package app.web;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.dialog.DailyTaskRewardModule;
import app.dialog.RewardDialogHost;

public final class AdTaskRunnable implements Runnable {
    public final WebBridge this$0;
    public final String $taskId;
    public final DailyTaskRewardModule request;
    public final String $appPosition;
    public final String $scene;
    public final String $adPresenter;
    public final String $ext;
    public final String $callback;

    public AdTaskRunnable(WebBridge bridge, String taskId, DailyTaskRewardModule module, String appPosition, String scene, String adPresenter, String ext, String callback) {
        this.this$0 = bridge;
        this.$taskId = taskId;
        this.request = module;
        this.$appPosition = appPosition;
        this.$scene = scene;
        this.$adPresenter = adPresenter;
        this.$ext = ext;
        this.$callback = callback;
    }

    @Override
    public final void run() {
        WebBridge bridge = this.this$0;
        String taskId = this.$taskId;
        DailyTaskRewardModule module = this.request;
        String appPosition = this.$appPosition;
        String scene = this.$scene;
        String adPresenter = this.$adPresenter;
        String ext = this.$ext;
        String callback = this.$callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bridge, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        Context context = bridge.context;
        FragmentManager fragmentManager;
        // An unset context throws UninitializedPropertyAccessException; a context that is not an
        // AppCompatActivity fails with ClassCastException at the cast below.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "context as AppCompatActi\u2026y).supportFragmentManager");
        // Only taskId and callback are null-checked; the other arguments are passed on as given,
        // null included.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(taskId, "taskId");
        DialogListener dialogListener = new DialogListener(bridge, callback);
        RewardDialogHost task = bridge.getSessionHelper();
        // A null session helper throws under the name task before showDialog is reached.
        if (task == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("task");
            throw null;
        }

        task.showDialog(fragmentManager, taskId, module, appPosition, scene, adPresenter, ext, dialogListener);
    }
}
