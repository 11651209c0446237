/*
 * One holder of three untyped slots and a kind code backs four callbacks, each casting b, c and d
 * to its own types. invoke sends analytics events, and execute runs two storage steps in order. a
 * turns a network result into a JSON or text reply and records the outcome. onProgress turns
 * upload byte counts into a percentage that is published to the worker and saved with the draft.
 */
package com.applovin.exoplayer2.analytics;

import android.content.Context;

import androidx.work.Data;

import c4.h_2;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;
import com.albevo.music.modules.publish.db.PublishDatabase;
import com.albevo.music.modules.publish.worker.PublishUploadNormalWorker;

import io.adjoe.sdk.e2_2;
import io.adjoe.sdk.h2_2;
import io.adjoe.sdk.k2_2;
import io.adjoe.sdk.n0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import publish2.PublishDraftLocal;

import network.b0_2;

public final class e_2 implements p_2.a_2, l4.b_2.a_2, OSSProgressCallback, n0_2.a_2 {
    public final int a_5;
    public final Object b;
    public final Object c;
    public final Object d;

    public e_2(Object obj, Object obj2, Object obj3, int type) {
        this.a_5 = type;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        // Kind 0 forwards ad_2 and h_2 payloads to O; any other kind casts c to v_2 and d to c.h_2
        // for G.
        switch (this.a_5) {
            case 0:
                a_2.O((b_2.a_2) this.b, (ad_2) this.c, (com.applovin.exoplayer2.j.h_2) this.d, (b_2) obj);
                return;
            default:
                a_2.G((b_2.a_2) this.b, (v_2) this.c, (com.applovin.exoplayer2.c.h_2) this.d, (b_2) obj);
                return;
        }
    }

    @Override // l4.b_2.a_2
    public final Object execute() {
        i4.a_2 owner = (i4.a_2) this.b;
        c4.n_2 context = (c4.n_2) this.c;
        h_2 item = (h_2) this.d;
        // Z on d runs before b on a, which is passed the value 1; the method then returns null as
        // its result.
        owner.d.Z(context, item);
        owner.a.b(context, 1);
        return null;
    }

    public final void a(wk.n0_2 result, k2_2 callback) {
        e2_2 manager = (e2_2) this.b;
        Context context = (Context) this.c;
        wk.a0_2 request = (wk.a0_2) this.d;
        manager.getClass();
        boolean success = result.a();
        int defaultCode = 0;
        if (success) {
            String str = result.b;
            // A successful result without a body is reported to the callback and then thrown as
            // h2_2, with the code taken from the error, or 0 when there is no error.
            if (str == null) {
                b0_2 e = result.c;
                int code = e != null ? e.a_5 : defaultCode;
                callback.onError(e);
                throw new h2_2(code, "result == null", e);
            }
            try {
                // The first character picks the reply type: '{' gives a JSONObject, '[' gives a
                // JSONArray, and anything else gives the raw text, so a body with leading
                // whitespace such as ' {}' arrives as a String.
                if (str.startsWith("{")) {
                    callback.onResponse(new JSONObject(str));
                } else if (str.startsWith("[")) {
                    callback.onResponse(new JSONArray(str));
                } else {
                    callback.onResponse(str);
                }
            } catch (JSONException e2) {
                // Parse failures carry code 805 to both the callback and the thrown h2_2.
                b0_2 error = new b0_2(a.b_2.i("Error parsing JSON response ", str), e2, 805);
                callback.onError(error);
                throw new h2_2(805, error);
            }
            // Reached only when nothing above threw; those failures exit before the outcome is
            // recorded, while an unsuccessful result records false without throwing.
            e2_2.v(context, request, true);
        } else {
            callback.onError(result.c);
            e2_2.v(context, request, false);
        }
    }

    @Override // com.alibaba.sdk.android.oss.callback.OSSProgressCallback
    public final void onProgress(Object obj, long j, long j2) {
        String str = (String) this.b;
        PublishDraftLocal publishDraftLocal = (PublishDraftLocal) this.c;
        PublishUploadNormalWorker publishUploadNormalWorker = (PublishUploadNormalWorker) this.d;
        PutObjectRequest putObjectRequest = (PutObjectRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$uploadType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publishDraftLocal, "$publishDraft");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publishUploadNormalWorker, "");
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, "cover")) {
            publishDraftLocal.setUploadedCoverSize(j);
        } else {
            publishDraftLocal.setUploadedVideoSize(j);
        }
        long uploadedVideoSize = publishDraftLocal.getUploadedVideoSize();
        // Uses float arithmetic: cover 2,000 plus video 3,000 over a total of 10,000 gives 50. A
        // zero total yields infinity, cast to Integer.MAX_VALUE, or NaN, cast to 0, when nothing
        // has been uploaded yet.
        int progress = (int) ((publishDraftLocal.getUploadedCoverSize() + uploadedVideoSize) * 100.0f / publishDraftLocal.getTotalUploadSize());
        kotlin.Pair[] pairs = new kotlin.Pair[1];
        Integer progressValue = progress;
        kotlin.Pair pair = new kotlin.Pair<>("progress", progressValue);
        int index = 0;
        pairs[0] = pair;
        Data.Builder builder = new Data.Builder();
        while (index < 1) {
            kotlin.Pair entry = pairs[index];
            index++;
            builder.put((String) entry.getFirst(), entry.getSecond());
        }
        Data build = builder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build, "dataBuilder.build()");
        // Progress goes out under the key progress, and the draft is saved on every callback so
        // the stored sizes track each report.
        publishUploadNormalWorker.setProgressAsync(build);
        PublishDatabase.instanceHolder.getInstance().publishDao().save(publishDraftLocal);
    }
}
