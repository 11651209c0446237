/*
 * Handles a JSON response string for a stored callback. Kind 1 passes the raw string straight
 * through. Other kinds parse a banner list with Moshi and give each banner the raw JSON of the
 * entry at the same position. They then post the list to the main thread, or post a failure task
 * if anything throws.
 */
package com.applovin.exoplayer2.a_2;

import android.util.Log;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import com.squareup.moshi.Moshi;

import app.ads9.BannerList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads4.DispatchTask2;
import app.ads4.TaskRunner2;

import app.context.MainThreadUtils;

public final class n_2 {
    public final int a;
    public final Object b;

    // Parses the banner list and stores each item's raw JSON as its origin.
    public final void b(String json) {
        // Kind 1: the caller (app.braribex.BtywImpl.reportStat) wants the raw JSON.
        if (a == 1) {
            ((kotlin.jvm.functions.Function1) b).invoke(json);
            return;
        }
        Function1 block = (Function1) this.b;
        try {
            // The string is parsed twice, once as raw JSON to keep each banner's text and once
            // through Moshi into typed items; a missing data or banner key throws and goes to the
            // catch.
            JSONArray bannerArray = new JSONObject(json).getJSONObject("data").getJSONArray("banner");
            Moshi.Builder builder = new Moshi.Builder();
            Object parsed = builder.build().adapter(BannerList.class).fromJson(json);
            Objects.toString(parsed);
            BannerList bannerList = (BannerList) parsed;
            if (bannerList != null) {
                BannerList.BannerData data = bannerList.getData();
                if (data != null) {
                    Iterable banners = data.getBanner();
                    if (banners != null) {
                        int index = 0;
                        for (Object item : banners) {
                            int next = index + 1;
                            String origin = null;
                            // index starts at 0 and only grows, so this runs only if the counter
                            // overflows.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            BannerList.BannerItem bannerItem = (BannerList.BannerItem) item;
                            // Items are paired with array entries by position; a shorter array
                            // makes get throw, which aborts the whole parse.
                            Object element = bannerArray.get(index);
                            JSONObject object;
                            if (element instanceof JSONObject) {
                                object = (JSONObject) element;
                            } else {
                                object = null;
                            }
                            if (object != null) {
                                origin = object.toString();
                            }
                            if (origin == null) {
                                origin = "";
                            }
                            bannerItem.setOrigin(origin);
                            index = next;
                        }
                    }
                }
            }
            Objects.toString(bannerList);
            MainThreadUtils.runOnMainThread(new DispatchTask2(block, bannerList, 23));
        } catch (Exception e) {
            Log.e("", "requireBannerData", e);
            // Any exception from either parser or from the pairing loop posts a TaskRunner2 with
            // the callback and no list.
            MainThreadUtils.runOnMainThread(new TaskRunner2(block, 13));
        }
    }

    public n_2(Object target, int kind) {
        a = kind;
        b = target;
    }

}
