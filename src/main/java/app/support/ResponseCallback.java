/*
 * Request callback whose behavior is picked by the kind passed to the constructor; target and
 * payload are cast to types that depend on that kind. Kind 0 parses a JSON body into a uid string
 * and an array, stores the uid in SessionInfo if none is set, then hands both to the SyncRequester
 * through the Dispatcher. Other kinds pass the parsed array or the error text to
 * RetrySender.sendWithRetry. The two-string constructor sets kind 2, which toString prints as both
 * strings joined by a comma.
 */
package app.support;

import android.content.Context;

import java.util.ArrayList;

import app.dispatch.ShowDialogTask;

import app.crypto.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.share.IntentUriCallback;

import app.ads8.RetrySender;

import app.callback.RequestCallback2;

import app.model.ResponseData;

import app.log.AppLogger;

import app.context.TraceLogger;

import app.context.AppState;

import app.ads7.SyncRequester;

import app.ads7.Dispatcher;

import app.callback3.ResultListener;

import app.util.EmptyUtils;

import app.config4.SessionInfo;

public final class ResponseCallback implements RequestCallback2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * For kind 0, target must be a SyncRequester and payload a ResultListener; for other kinds, a
     * RetrySender and the request object passed on to sendWithRetry.
     */
    public ResponseCallback(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        switch (this.kind) {
            case 0:
                // json stays null when the body is null, fails to parse or lacks the expected key;
                // each case logs and returns without reaching the listener or requester.
                JSONObject json = null;
                if (responseData.body != null) {
                    try {
                        JSONObject response = new JSONObject(responseData.body);
                        if (response.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                            json = response.getJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (json == null) {
                    AppLogger.debugWithPrefix("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                    return;
                } else {
                    String str = json.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    JSONArray optJSONArray = json.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    final ResultListener listener = (ResultListener) this.payload;
                    // A missing array or empty uid also stops here with only a debug log, so the
                    // session uid and the requester are left alone.
                    if (optJSONArray == null || EmptyUtils.isEmptyCharSequence(str)) {
                        AppLogger.debugWithPrefix("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                        return;
                    } else {
                        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "", json.toString(), "");
                        // An already stored uid is kept; the response's uid only fills an empty
                        // one, yet it is still the uid passed on below.
                        if (EmptyUtils.isEmptyCharSequence(SessionInfo.getInstance().getUid())) {
                            SessionInfo.getInstance().setUid(str);
                        }

                        SyncRequester requester = (SyncRequester) this.target;
                        JSONArray responseJson = optJSONArray;
                        String uid = str;

                        requester.getClass();
                        // With a sink already set, the work is queued through load with an
                        // IntentUriCallback carrying the requester, array, uid and listener.
                        if ((Dispatcher.getInstance().sink != null) ? true : false) {
                            Dispatcher.getInstance().load(new IntentUriCallback(requester, responseJson, uid, listener));
                            return;
                        } else {
                            // Without an application object the response is dropped silently.
                            if (AppState.getApplication() == null) {
                                return;
                            }
                            Context appContext = AppState.getApplication().getApplicationContext();

                            Dispatcher dispatcher2 = Dispatcher.getInstance();
                            // The lambda takes the list the dispatcher produces and passes it to
                            // handleResponse with the array, uid and listener.
                            Dispatcher.Callback callback = arrayList -> requester.handleResponse(responseJson, uid, listener, (ArrayList) arrayList);
                            // If the sink is still unset, a ShowDialogTask with the app context
                            // and callback runs on the dispatcher's executor instead.
                            if (dispatcher2.sink != null) {
                                dispatcher2.load(callback);
                                return;
                            } else {
                                dispatcher2.executor.execute(new ShowDialogTask(dispatcher2, appContext, callback, 10));
                                return;
                            }
                        }
                    }
                }
            // Every path of kind 0 returns above, so only other kinds reach this branch.
            default:
                try {
                    // A body that fails to parse sends a null array with the exception message; a
                    // parsed body without the key sends a null array and a null error.
                    JSONArray optJSONArray2 = new JSONObject(responseData.body).optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    RetrySender.sendWithRetry((RetrySender) this.target, (com.applovin.exoplayer2.a_2.n_2) this.payload, optJSONArray2, null);
                } catch (JSONException e) {
                    RetrySender.sendWithRetry((RetrySender) this.target, (com.applovin.exoplayer2.a_2.n_2) this.payload, null, e.getMessage());
                }
                return;
        }
    }

    @Override
    public final void onError(String error) {
        switch (this.kind) {
            case 0:
                ((SyncRequester) this.target).notifyError(error);
                return;
            default:
                RetrySender.sendWithRetry((RetrySender) this.target, (com.applovin.exoplayer2.a_2.n_2) this.payload, null, error);
                return;
        }
    }

    /**
     * The first string goes to payload and the second to target, and toString prints payload
     * first, so "a" and "b" render as "a, b".
     */
    public ResponseCallback(String str, String str_2) {
        this.kind = 2;
        this.payload = str;
        this.target = str_2;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return ((String) this.payload) + ", " + ((String) this.target);
            default:
                return super.toString();
        }
    }
}
