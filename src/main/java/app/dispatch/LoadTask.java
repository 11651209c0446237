package app.dispatch;

import app.crypto.AppUtils;
import app.crypto.RewardUtils;
import app.di.AppHelper;
import app.model.Offer;
import app.model2.Stage;
import app.model2.TaskKey;
import app.text.Strings;
import app.callback.RequestCallback2;
import app.model.ResponseData;
import app.ui.SdkHelper;
import app.util.EmptyUtils;
import java.util.ArrayList;
import java.util.List;

public final class LoadTask implements RequestCallback2 {
        @Override
        public final void onResponse(ResponseData info) {
            if (info.code != 0) {
                String str = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                this.item.getClass();
                SdkHelper.logDetail("", str + TaskKey.fromTask(this.item) + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.source.getDisplayName());
                return;
            }
            this.item.getClass();
            AppHelper.updateTaskField(TaskKey.fromTask(this.item), this.requestKey, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            ArrayList tasks = new ArrayList();
            if (AppUtils.isEligible(item)) {
                item.getClass();
                List collectTasks = AppHelper.collectTasks(TaskKey.fromTask(item), 3);
                if (!EmptyUtils.isEmptyCollection(collectTasks)) {
                    tasks.addAll(collectTasks);
                }
            } else {
                item.getClass();
                List collectTasks2 = AppHelper.collectTasks(TaskKey.fromTask(item), 1);
                if (!EmptyUtils.isEmptyCollection(collectTasks2)) {
                    tasks.addAll(collectTasks2);
                }
            }
            AppHelper.notifyListenersWithTasks(this.callback, tasks, this.requestKey);
            AppHelper.removeTasks(tasks);
            if (this.callback != null) {
                TaskWatcher results = this.callback;
                Offer item2 = this.item;
                String str2 = this.requestKey;
                ((TaskWatcher) results).reportRetry(str2, item2);
                TaskWatcher results2 = this.callback;
                Offer item3 = this.item;
                String str3 = this.requestKey;
                ((TaskWatcher) results2).reportEvent(item3, str3, RewardUtils.buildRewardAmount(str3, item3));
            }
        }

        @Override
        public final void onError(String str) {
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            AppUtils.appendAdSummary(this.item, sb);
            Strings.appendAndLog(new byte[] {-101, -98}, new byte[] {-73, -66}, sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(this.requestKey), str, "", false);
        }

        public LoadTask(Offer item, Stage action, String str, TaskWatcher action2) {
            super();
            this.item = item;
            this.source = action;
            this.requestKey = str;
            this.callback = action2;
        }

        public final Offer item;
        public final Stage source;
        public final String requestKey;
        public final TaskWatcher callback;
    }
