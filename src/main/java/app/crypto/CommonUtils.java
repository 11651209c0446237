package app.crypto;

import android.app.Activity;
import android.content.Context;

import app.context.MainThreadUtils;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Small thread helpers of the survey views (app.crash.IndicatorView). */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** Runs the action on the UI thread: the activity's own when the context is one, else the main looper's. */
    public static void runOnUiThread(Context context, final Function0<?> action) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                action.invoke();
            }
        };
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        } else {
            MainThreadUtils.runOnMainThread(runnable);
        }
    }

    /** Sends a GET to the url on the given client, with the headers when there are any; the callback gets the answer. */
    public static void sendRequest(String url, OkHttpClient client, Map<String, String> headers, Callback callback) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        client.newCall(builder.build()).enqueue(callback);
    }
}
