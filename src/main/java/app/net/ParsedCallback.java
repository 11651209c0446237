/*
 * OkHttp callback that turns a response into a ResponseData for a RequestCallback2, reading the
 * body through its HeadersBuilder owner. It rejects empty bodies and non-200 status, and logs the
 * body with status and url. It then parses with Gson, attaches the raw text, and passes on only
 * beans whose success flag is set.
 */
package app.net;

import android.text.TextUtils;

import androidx.appcompat.widget.l_2;

import com.google.gson.Gson;

import java.io.IOException;

import app.callback.RequestCallback2;
import app.crypto.AppUtils;
import app.model.ResponseData;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ParsedCallback implements Callback {
    public final RequestCallback2 callback;
    public final HeadersBuilder owner;
    public final String url;

    public ParsedCallback(HeadersBuilder owner, RequestCallback2 callback, String url) {
        this.owner = owner;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport failures such as timeouts arrive here; the error message names both the url
        // and the exception.
        if (callback != null) {
            callback.onError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + url
                    + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Without a callback, the body is never read.
        if (callback == null) {
            return;
        }

        String body = owner.readBody(response);
        if (TextUtils.isEmpty(body)) {
            callback.onError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + url);
            return;
        }

        StringBuilder builder = new StringBuilder()
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(response.code())
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(url);
        l_2.u(new byte[]{}, new byte[]{}, builder, body, false);
        // Logging happens before this check, so error bodies are logged too.
        if (response.code() != 200) {
            callback.onError(response.message());
            return;
        }

        try {
            ResponseData baseBean = new Gson().fromJson(body, ResponseData.class);
            // Gson yields null for a body that is the literal null.
            if (baseBean == null) {
                callback.onError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                return;
            }

            baseBean.body = body;

            // HTTP 200 alone is not success: a false success flag sends the server's message to
            // onError.
            if (!baseBean.success) {
                callback.onError(baseBean.message);
                return;
            }

            callback.onResponse(baseBean);
        } catch (Exception e) {
            callback.onError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getLocalizedMessage());
        }
    }
}
