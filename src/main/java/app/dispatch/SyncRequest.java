/*
 * Handles the reply to a task update for one offer and tag. On success it marks the task field,
 * collects pending tasks at stage 3 for eligible offers or stage 1 otherwise, notifies the watcher
 * of them and then removes them. If a TaskWatcher is present, it also reports a retry and a reward
 * event.
 */
package app.dispatch;

import java.util.ArrayList;

import app.crypto.AppUtils;
import app.crypto.RewardUtils;
import app.di.AppHelper;
import app.text.Strings;
import app.model.Offer;
import app.model2.Stage;
import app.model2.TaskKey;
import app.callback.RequestCallback2;
import app.model.ResponseData;
import app.ui.SdkHelper;
import app.util.EmptyUtils;

/**
 * 请求结果回调
 */
public final class SyncRequest implements RequestCallback2 {
    public final TaskWatcher listener;
    public final Offer session;
    public final String tag;
    public final Stage info;

    public SyncRequest(Offer session, Stage info, String tag, TaskWatcher modListener) {
        this.session = session;
        this.info = info;
        this.tag = tag;
        this.listener = modListener;
    }

    @Override
    public final void onResponse(ResponseData response) {
        // A non-zero code is only logged with the offer's TaskKey and the stage's display name. No
        // task state is changed and the watcher is not called.
        if (response.code != 0) {
            SdkHelper.logDetail("",
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) +
                    TaskKey.fromTask(this.session) + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) +
                    this.info.getDisplayName());
            return;
        }

        // The task field is updated before tasks are collected, so the collection below runs after
        // this offer's field has changed.
        AppHelper.updateTaskField(TaskKey.fromTask(this.session), this.tag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

        ArrayList acceptTaskList = new ArrayList();
        ArrayList acceptTasks;
        // AppUtils.isEligible chooses which stage of pending tasks to gather: 3 when the offer is
        // eligible, 1 when it is not.
        if (AppUtils.isEligible(this.session)) {
            acceptTasks = AppHelper.collectTasks(TaskKey.fromTask(this.session), 3);
            if (!EmptyUtils.isEmptyCollection(acceptTasks)) {
                acceptTaskList.addAll(acceptTasks);
            }
        } else {
            acceptTasks = AppHelper.collectTasks(TaskKey.fromTask(this.session), 1);
            if (!EmptyUtils.isEmptyCollection(acceptTasks)) {
                acceptTaskList.addAll(acceptTasks);
            }
        }
        // Listeners are notified before removeTasks runs, so they receive the tasks while those
        // tasks are still present.
        AppHelper.notifyListenersWithTasks(this.listener, acceptTaskList, this.tag);
        AppHelper.removeTasks(acceptTaskList);
        // Without a watcher, the retry and reward reports are skipped, though the task field
        // update and removal above still happen.
        if (this.listener != null) {
            ((TaskWatcher) this.listener).reportRetry(this.tag, this.session);
            ((TaskWatcher) this.listener).reportEvent(this.session, this.tag, RewardUtils.buildRewardAmount(this.tag, this.session));
        }
    }

    @Override
    public final void onError(String errorMsg) {
        // Builds the log line from a prefix, the offer's ad summary, a separator and the tag, then
        // appends errorMsg when it is logged.
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        AppUtils.appendAdSummary(this.session, builder);
        StringBuilder builder2 = builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(this.tag);
        Strings.appendAndLog(new byte[]{28, 33}, new byte[]{}, builder2, errorMsg, "", false);
    }
}
