/*
 * One class plays several roles chosen by mode, with target holding the matching object. Mode 1
 * routes responses to a PrimaryRequest, other callback modes route to a PayloadHandler, mode 6
 * holds a TimeoutPolicy, and list-backed instances answer the filter and condition queries.
 * onResponse parses a successful body into a SignInStatus (code 10) or a PopupAd (code 15) and
 * reports success or failure to the target, and onError forwards its message with the same code.
 * Each method casts target to the type it expects, so calling one that doesn't match how the
 * instance was built throws ClassCastException.
 */
package app.context;

import app.ad.PopupAd;
import app.ad.SignInStatus;
import app.crypto.AppUtils;
import app.dispatch.JsonParser;
import app.dispatch.PayloadHandler;
import app.dispatch.PrimaryRequest;

import app.error.ApiException2;

import app.query.MultiQueryFilter;
import app.query.QueryFilter;
import app.query.SingleQueryFilter;

import app.filter.ErrorCallback;

import app.config.DefaultConfig;

import app.callback.RequestCallback2;

import app.model.ResponseData;

import app.pool.TimeoutPolicy;

import app.cache.CacheEntry;

import app.condition.Condition2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements RequestCallback2, ErrorCallback {
    public static ResponseHandler instance;
    /**
     * Selects the branch in onResponse and onError: 1 takes the PrimaryRequest path, and any other
     * value takes the PayloadHandler path.
     */
    public int mode;
    /**
     * Untyped on purpose: it is a HashMap or a TimeoutPolicy from the mode constructors, or any
     * object passed by the caller.
     */
    public Object target;

    public ResponseHandler(int mode) {
        this.mode = mode;
        // Mode 6 holds a pool measured in minutes; every other mode holds a map
        if (mode == 6) {
            target = new TimeoutPolicy(DefaultConfig.DEFAULT, TimeUnit.MINUTES);
        } else {
            target = new HashMap<>();
        }
    }

    /**
     * Expects target to be a non-empty List of Condition2. The first entry alone decides between a
     * single and a multi filter, and an empty list throws IndexOutOfBoundsException.
     */
    @Override
    public final QueryFilter createFilter() {
        if (((Condition2) ((List) target).get(0)).isSingle()) {
            return new SingleQueryFilter((List) target);
        }
        return new MultiQueryFilter((List) target);
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        switch (mode) {
            case 1:
                // A non-zero code forwards the response message unchanged; only code 0 tries to
                // parse data.
                if (responseData.code != 0) {
                    ((PrimaryRequest) target).onFailure(10, responseData.message);
                } else {
                    try {
                        PrimaryRequest dispatcher = (PrimaryRequest) target;
                        SignInStatus result = (SignInStatus) JsonParser.parse(SignInStatus.class, responseData.data);
                        // A null parse result and an ApiException2 both end in onFailure with a
                        // fixed message, so the target gets exactly one callback per response.
                        if (result == null) {
                            dispatcher.onFailure(10, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        } else {
                            dispatcher.onSuccess(10, result);
                        }
                    } catch (ApiException2 e) {
                        ((PrimaryRequest) target).onFailure(10, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    }
                }
                return;
            default:
                if (responseData.code != 0) {
                    ((PayloadHandler) target).onFailure(15, responseData.message);
                } else {
                    try {
                        PayloadHandler dispatcher = (PayloadHandler) target;
                        PopupAd result = (PopupAd) JsonParser.parse(PopupAd.class, responseData.data);
                        if (result == null) {
                            dispatcher.onFailure(15, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        } else {
                            // The popup's index is reset to 0 before delivery.
                            result.setIndex(0);
                            dispatcher.onSuccess(15, result);
                        }
                    } catch (ApiException2 e) {
                        ((PayloadHandler) target).onFailure(15, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    }
                }
                return;
        }
    }

    /**
     * Emits one JSON object per map entry with its count, offset, pending data and duration, then
     * sets pendingData to null so the next call doesn't emit it again. A JSONException skips that
     * entry, and because the clearing comes after the puts, that entry keeps its pendingData.
     */
    public final JSONArray buildJsonArray() {
        JSONArray jsonArray = new JSONArray();

        for (String key : (Set<String>) ((Map) target).keySet()) {

            CacheEntry entry = (CacheEntry) ((Map) target).get(key);
            System.currentTimeMillis();

            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), entry.count);
                jSONObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), entry.offset);
                jSONObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), entry.pendingData);
                jSONObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), entry.duration);
                jsonArray.put(jSONObject);
                entry.pendingData = null;

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return jsonArray;
    }

    /**
     * Uses the same mode split and codes as onResponse, so the target sees 10 or 15 whichever way
     * a request fails.
     */
    @Override
    public final void onError(String message) {
        switch (mode) {
            case 1:
                ((PrimaryRequest) target).onFailure(10, message);
                return;
            default:
                ((PayloadHandler) target).onFailure(15, message);
                return;
        }
    }

    /**
     * Takes target as given, without checking it against mode.
     */
    public ResponseHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * new ResponseHandler(6) gives the same result with TimeUnit.MINUTES.
     */
    public ResponseHandler(TimeUnit unit) {
        this(new TimeoutPolicy(DefaultConfig.DEFAULT, unit));
    }

    public ResponseHandler(TimeoutPolicy policy) {
        mode = 6;
        target = policy;
    }

    /**
     * Lazily creates a shared mode-0 instance backed by an empty HashMap. It is synchronized so
     * that concurrent first calls get the same object.
     */
    public static synchronized ResponseHandler getInstance() {
        if (instance == null) {
            instance = new ResponseHandler(0);
        }
        return instance;
    }

    @Override
    public final List getConditions() {
        return (List) target;
    }

    /**
     * True only for a list of exactly one condition that is itself single; e.g. two single
     * conditions give false.
     */
    @Override
    public final boolean isSingle() {
        return ((List) target).size() == 1 && ((Condition2) ((List) target).get(0)).isSingle();
    }
}
