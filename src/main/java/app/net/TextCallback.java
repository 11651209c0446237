/*
 * OkHttp callback that HttpExecutor attaches to each request it enqueues and to each early
 * rejection. Network failures are logged and reported with the url. Responses are read through the
 * owner, logged with status and url, and required to be status 200. They are then parsed with Gson
 * and passed on with the raw body attached.
 */
package app.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;

import app.callback.RequestCallback2;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ResponseData;
import app.text.Strings;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class TextCallback implements Callback {
    public final String url;
    public final RequestCallback2 callback;
    public final HttpExecutor owner;

    public TextCallback(HttpExecutor owner, String url, RequestCallback2 callback) {
        this.owner = owner;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        int defaultCode = HttpExecutor.DEFAULT_CODE;
        AppLogger.logError("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + url
                + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
        // The failure is logged even when no callback is registered.
        if (callback == null) {
            return;
        }
        callback.onError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + url
                + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (callback == null) {
            return;
        }

        // An empty body is reported with the url.
        String body = owner.readBody(response);
        if (TextUtils.isEmpty(body)) {
            callback.onError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + url);
            return;
        }

        int defaultCode = HttpExecutor.DEFAULT_CODE;
        StringBuilder builder = new StringBuilder()
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(response.code())
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(url);
        Strings.appendAndLog(new byte[]{}, new byte[]{}, builder, body, "", false);
        if (response.code() != 200) {
            callback.onError(response.message());
            return;
        }

        // Only a null parse result is rejected; the success flag is not checked, so a body that
        // reports failure still reaches onResponse. A malformed body makes fromJson throw out of
        // this method.
        ResponseData baseBean = new Gson().fromJson(body, ResponseData.class);
        if (baseBean == null) {
            // Null comes from a body that is the JSON literal null; the error reuses the response
            // message.
            callback.onError(response.message());
            return;
        }

        baseBean.body = body;
        callback.onResponse(baseBean);
    }
}
