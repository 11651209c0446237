package app.dispatch;

import android.text.TextUtils;

import app.ads4.DispatchTask2;
import app.ads4.TaskRunner;
import app.callback.ItemCallback;
import app.core.ExecutorUtil;
import app.crypto.AppUtils;
import app.request.RequestMessage;
import app.result.EmptyResult;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponse {
    public Listener listener;

    /**
     * Delivers a result with the given code to the listener and its observers;
     * a code of 1 also sends two follow-up requests.
     *
     * @param code the result code
     * @param result the payload data
     */
    public final void notifyResult(int code, EmptyResult result) {
        Listener current = this.listener;
        if (current != null) {
            RequestDispatcher.ResultCallback callback = (RequestDispatcher.ResultCallback) current;
            result.code = code;
            if (callback.target != null) {
                ExecutorUtil.execute(new TaskRunner(callback, result, 2));
            }

            ArrayList observers = callback.dispatcher.listeners.copy();
            if (!observers.isEmpty()) {
                for (ItemCallback observer : (ArrayList<ItemCallback>) observers) {
                    ExecutorUtil.execute(new DispatchTask2(observer, result, 1));
                }
            }

            if (code == 1) {
                RequestMessage.Builder firstBuilder = new RequestMessage.Builder();
                firstBuilder.type = 2;
                RequestMessage firstMessage = new RequestMessage(firstBuilder);
                RequestDispatcher.ResultCallback firstCallback = callback.dispatcher.new ResultCallback(callback.target);
                RequestDispatcher.send(firstMessage, firstCallback);

                RequestMessage.Builder secondBuilder = new RequestMessage.Builder();
                secondBuilder.type = 3;
                RequestMessage secondMessage = new RequestMessage(secondBuilder);
                RequestDispatcher.ResultCallback secondCallback = callback.dispatcher.new ResultCallback(callback.target);
                RequestDispatcher.send(secondMessage, secondCallback);
            }
        }
    }

    /**
     * Delivers an error message to the listener.
     *
     * @param code the error code
     * @param message the error message
     */
    public final void notifyError(int code, String message) {
        Listener current = this.listener;
        if (current != null) {
            ((RequestDispatcher.ResultCallback) current).deliver(code, message);
        }
    }

    /** A request's failure, as app.context.ResponseHandler reports it: the same as notifyError. */
    public final void onFailure(int code, String message) {
        notifyError(code, message);
    }

    /** A request's parsed result, as app.context.ResponseHandler reports it: the same as notifyResult. */
    public final void onSuccess(int code, EmptyResult result) {
        notifyResult(code, result);
    }

    public BaseResponse(Listener listener) {
        this.listener = listener;
    }

    public static Object parseJson(Class<?> type, String json) {
        JSONObject content = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject root = new JSONObject(json);
                if (root.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    content = root.getJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return content == null ? null : (new Gson()).fromJson(content.toString(), type);
    }

    public interface Listener {
    }
}
