package app.dispatch;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ad.DataList;
import app.result.EmptyResult;
import app.crash.ExceptionReporter;
import app.crypto.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonSyntaxException;
import app.callback.RequestCallback2;
import app.model.ResponseData;
import app.sdk.SdkContext;

/**
 * 以类型为标识来响应
 */
public class TypedResponseHandler implements RequestCallback2 {
    public Object target;
    public final int type;

    public TypedResponseHandler() {
        this.type = 3;
        this.target = new HashMap();
    }

    public TypedResponseHandler(int i) {
        this.type = i;
    }
    public TypedResponseHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public final synchronized void addEvents(com.facebook.appevents.t_2 events) {
        for (Map.Entry<com.facebook.appevents.a_2, List<com.facebook.appevents.d_2>> next : events.b()) {
            com.facebook.appevents.u_2 accumulator = getAccumulator(next.getKey());
            if (accumulator != null) {
                for (com.facebook.appevents.d_2 event : next.getValue()) {
                    accumulator.a(event);
                }
            }
        }
    }

    public final synchronized int getEventCount() {
        int i;
        i = 0;
        for (com.facebook.appevents.u_2 state : (Collection<com.facebook.appevents.u_2>) ((HashMap) this.target).values()) {
            int size;
            synchronized (state) {
                if (ExceptionReporter.isCrashed(state)) {
                    size = 0;
                } else {
                    try {
                        size = state.c.size();
                    } catch (Throwable throwable) {
                        ExceptionReporter.reportException(state, throwable);
                        size = 0;
                    }
                }
            }
            i += size;
        }
        return i;
    }

    public final synchronized com.facebook.appevents.u_2 getAccumulator(com.facebook.appevents.a_2 key) {
        com.facebook.appevents.u_2 state;
        state = (com.facebook.appevents.u_2) ((HashMap) this.target).get(key);
        if (state == null) {
            Context context = SdkContext.getApplicationContext();
            com.facebook.internal.b_2 companion = com.facebook.internal.b_2.f;
            com.facebook.internal.b_2 identifiers = com.facebook.internal.b_2.a_2.a(context);
            state = identifiers != null ? new com.facebook.appevents.u_2(identifiers, com.facebook.appevents.k_2.a(context)) : null;
        }
        if (state == null) {
            return null;
        }
        ((HashMap) this.target).put(key, state);
        return state;
    }

    public final synchronized Set getStateKeys() {
        Set keySet;
        keySet = ((HashMap) this.target).keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "stateMap.keys");
        return keySet;
    }

    @Override
    public final void onResponse(ResponseData response) {
        DataList data;
        switch (this.type) {
            case 0:
                if (response.code != 0) {
                    ((BoxWidget) this.target).notifyError(30, response.message);
                    return;
                }
                try {
                    data = new Gson().fromJson(response.body, DataList.class);
                    if (data == null) {
                        ((BoxWidget) this.target).notifyError(30, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        return;
                    } else {
                        ((BoxWidget) this.target).notifyResult(30, data);
                        return;
                    }
                } catch (JsonSyntaxException e) {
                    ((BoxWidget) this.target).notifyError(30, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                }
            default:
                if (response.code != 0) {
                    ((SignResetInputCodeParentViewModel) this.target).notifyError(29, response.message);
                    return;
                } else {
                    ((SignResetInputCodeParentViewModel) this.target).notifyResult(29, new EmptyResult());
                    return;
                }
        }
    }

    @Override
    public final void onError(String str) {
        switch (this.type) {
            case 0:
                ((BoxWidget) this.target).notifyError(30, str);
                return;
            default:
                ((SignResetInputCodeParentViewModel) this.target).notifyError(29, str);
                return;
        }
    }
}
