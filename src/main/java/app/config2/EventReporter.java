package app.config2;

import android.text.TextUtils;

import app.crypto.AppUtils;
import app.crypto.RewardUtils;
import app.di.AppHelper;
import app.dispatch.TaskWatcher;
import app.log.JsonPayload;
import app.text.Strings;
import app.model.Offer;
import app.model2.TaskKey;
import app.callback.RequestCallback2;
import app.model.ResponseData;
import app.ui.SdkHelper;
import app.util.EmptyUtils;
import app.web.WebViewHolder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 事件上报器
 * 两个通用字段随构造方式承载不同的数据；单例用于去重上报
 */
public final class EventReporter implements RequestCallback2, OnCompleteListener {

    public static EventReporter instance;

    public Object first;
    public Object second;

    public EventReporter(int mode) {
        // mode 为 3 时不初始化去重集合与锁
        if (mode != 3) {
            first = new HashSet<String>();
            second = new Object();
        }
    }

    public EventReporter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static synchronized EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter(0);
        }
        return instance;
    }

    // ========== 事件去重上报 ==========

    /**
     * 去重上报事件
     * 同一事件类型只上报一次
     *
     * @param eventType 事件类型（去重键）
     * @param adUnitId  附带上报的值
     */
    public void reportOnce(String eventType, String adUnitId) {
        if (TextUtils.isEmpty(eventType)) return;

        String dedupKey;
        boolean duplicate;

        synchronized (second) {
            dedupKey = eventType;
            duplicate = ((Set<String>) first).contains(dedupKey);
            if (!duplicate) {
                ((Set<String>) first).add(dedupKey);
            }
        }

        if (duplicate) return;

        Map<String, Object> params = new HashMap<>();
        params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), eventType);
        params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adUnitId);

        JSONObject payload = JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), params);
        if (payload == null) return;

        LrReporter.send(null, payload);
    }

    // ========== 事件分发入口 ==========

    /**
     * 处理请求失败
     *
     * @param adType 错误信息
     */
    @Override
    public void onError(String adType) {
        StringBuilder error = new StringBuilder();
        error.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        AppUtils.appendAdSummary((Offer) first, error);
        Strings.appendAndLog(new byte[]{-12, 58}, new byte[]{-40, 26}, error, adType, "", false);
    }

    /**
     * 处理请求结果
     *
     * @param result 请求结果
     */
    @Override
    public void onResponse(ResponseData result) {
        if (result.code != 0) {
            SdkHelper.logDetail("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + TaskKey.fromTask((Offer) first));
            return;
        }

        final Offer currentOffer = (Offer) first;
        final String stage;
        if (!EmptyUtils.isEmptyCollection(currentOffer.getStages()) && currentOffer.getStages().get(0) != null) {
            stage = currentOffer.getStages().get(0).getDisplayName();
        } else {
            stage = "";
        }

        final String offerId = TaskKey.fromTask(currentOffer).toString();
        ArrayList tasks = AppHelper.collectTasks(TaskKey.fromTask(currentOffer), 3);
        TaskWatcher callback = (TaskWatcher) second;
        AppHelper.notifyListenersWithTasks(callback, tasks, stage);
        AppHelper.removeTasks(tasks);

        if (callback != null) {
            callback.reportRetry(stage, currentOffer);
            callback.reportEvent(currentOffer, stage, RewardUtils.buildRewardAmount(stage, currentOffer));
        }
    }

    /**
     * 任务完成回调
     *
     * @param task 完成的任务
     */
    @Override
    public void onComplete(Task task) {
        WebViewHolder holder = (WebViewHolder) first;
        TaskCompletionSource taskSource2 = (TaskCompletionSource) second;
        synchronized (holder.lock) {
            holder.tasks.remove(taskSource2);
        }
    }
}
