/*
 * Logs a trace line locally and sends the same event to LrReporter as a payload titled title. The
 * payload carries url, remarks, error and the id of the calling thread.
 */
package app.context;

import android.support.v4.media.session.h_2;
import android.util.Log;

import java.util.HashMap;

import app.config2.LrReporter;
import app.crypto.AppUtils;
import app.log.JsonPayload;

/**
 * 工具
 */
public final class TraceLogger {

    /**
     * 打印和启动轨迹日志上报接口
     *
     * @param title   轨迹日志标题
     * @param url     地址
     * @param remarks 备注
     * @param error   错误信息
     */
    public static void logTraceDetailed(String title, String url, String remarks, String error) {
        StringBuilder sb = new StringBuilder();
        h_2.o(new byte[]{}, new byte[]{}, sb, title);
        h_2.o(new byte[]{}, new byte[]{}, sb, url);
        Log.d("SDKTraceEventUtil", sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(remarks).toString());

        // The id is read on the calling thread, so the report names the thread that logged it.
        final Thread currentThread = Thread.currentThread();
        final long tid = null != currentThread ? currentThread.getId() : 0;
        // Null url, remarks or error are stored as null values, which is what logTrace does for
        // all three.
        HashMap<String, Object> dataMap = new HashMap<String, Object>() {
            {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), url);
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), remarks);
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), error);
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), tid);
            }
        };
        LrReporter.send(null, JsonPayload.buildPayload(null, title, dataMap));
    }

    /**
     * Sends only the title, with null url, remarks and error.
     */
    public static void logTrace(String title) {
        logTraceDetailed(title, null, null, null);
    }
}
