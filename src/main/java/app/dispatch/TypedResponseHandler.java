/*
 * Converts a ResponseData reply into a BaseResponse notification on target, with the code chosen
 * by type. Type 0 parses the body as a DataList and reports under code 30. Every other type
 * ignores the body and reports under code 29, sending an EmptyResult on success. Transport errors
 * use the same type-to-code mapping.
 */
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
import app.crypto.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonSyntaxException;
import app.callback.RequestCallback2;
import app.model.ResponseData;

/**
 * 以类型为标识来响应
 */
public class TypedResponseHandler implements RequestCallback2 {
    public Object target;
    public final int type;

    /**
     * Sets type 3, which sends every reply through the default branch with code 29.
     */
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

    @Override
    public final void onResponse(ResponseData response) {
        DataList data;
        switch (this.type) {
            case 0:
                // A non-zero code forwards the server message under code 30 without parsing the
                // body.
                if (response.code != 0) {
                    ((BaseResponse) this.target).notifyError(30, response.message);
                    return;
                }
                try {
                    // A null parse result and a JsonSyntaxException both end in notifyError with
                    // code 30 and a message from AppUtils.xorDecrypt.
                    data = new Gson().fromJson(response.body, DataList.class);
                    if (data == null) {
                        ((BaseResponse) this.target).notifyError(30, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        return;
                    } else {
                        ((BaseResponse) this.target).notifyResult(30, data);
                        return;
                    }
                } catch (JsonSyntaxException e) {
                    ((BaseResponse) this.target).notifyError(30, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                }
            default:
                // For any type other than 0, success carries no data, so the listener gets a new
                // EmptyResult under code 29.
                if (response.code != 0) {
                    ((BaseResponse) this.target).notifyError(29, response.message);
                    return;
                } else {
                    ((BaseResponse) this.target).notifyResult(29, new EmptyResult());
                    return;
                }
        }
    }

    @Override
    public final void onError(String str) {
        // Uses the same type-to-code mapping as onResponse: type 0 reports under 30 and every
        // other type under 29.
        switch (this.type) {
            case 0:
                ((BaseResponse) this.target).notifyError(30, str);
                return;
            default:
                ((BaseResponse) this.target).notifyError(29, str);
                return;
        }
    }
}
