package com.applovin.exoplayer2.a_2;

import android.util.Log;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

import analytics.PlaybackListener;

import cache.CacheFiller;

import app.crypto.AppUtils;
import kotlin.collections.CollectionsKt;

import app.deeplink.AnalyticsManager;
import app.deeplink.ErrorParams;

import download.DownloadCoordinator;
import download.DownloadJob;
import download.FileDownloader;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import com.squareup.moshi.Moshi;

import app.ads9.BannerList;

import org.json.JSONArray;
import org.json.JSONObject;

import player.PlaybackSnapshot;
import player.PlayerContract;
import player.PlayerImpl;

import app.config2.LrReporter;

import service.RequestHelper;

import app.ads4.DispatchTask2;
import app.ads4.TaskRunner2;

import text.StringAppender;

import app.context.MainThreadUtils;

import app.log.JsonPayload;

import util.ListenerGroup;

public final class n_2 implements p_2.a_2, ListenerGroup.Event, CacheFiller.ProgressListener, RequestHelper.Callback, BreadcrumbSource,
        FirebaseInstanceIdInternal.NewTokenListener, OnFailureListener, OnCompleteListener {
    public final int a;
    public final Object b;

    // Reports progress as a percentage, or -1 when the total is unknown.
    @Override
    public final void a(long totalBytes, long downloadedBytes, long newBytes) {
        DownloadJob.ProgressListener listener = ((FileDownloader) b).progressListener;
        if (listener != null) {
            float percent = totalBytes != -1L && totalBytes != 0L ? downloadedBytes * 100.0F / totalBytes : -1.0F;
            ((DownloadCoordinator.Worker) listener).onProgress(totalBytes, downloadedBytes, percent);
        }
    }

    // Parses the banner list and stores each item's raw JSON as its origin.
    public final void b(String json) {
        // Kind 1: the caller (app.braribex.BtywImpl.reportStat) wants the raw JSON.
        if (a == 1) {
            ((kotlin.jvm.functions.Function1) b).invoke(json);
            return;
        }
        Function1 block = (Function1) this.b;
        try {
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
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            BannerList.BannerItem bannerItem = (BannerList.BannerItem) item;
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
            MainThreadUtils.runOnMainThread(new TaskRunner2(block, 13));
        }
    }

    // The kind in field a selects which captured call runs.
    @Override
    public final void invoke(Object listener) {
        switch (a) {
            case 0:
                a_2.c0((b_2.a_2) this.b, (b_2) listener);
                return;
            case 1:
                {
                    PlaybackSnapshot snapshot = (PlaybackSnapshot) this.b;
                    PlayerContract.Listener playerListener = (PlayerContract.Listener) listener;
                    int version = PlayerImpl.version;
                    playerListener.onErrorChanged(snapshot.playbackError);
                    return;
                }
            case 2:
                {
                    PlayerImpl player = (PlayerImpl) this.b;
                    ((PlayerContract.Listener) listener).onMetadataChanged(player.metadata);
                    return;
                }
            default:
                ((PlaybackListener) listener).onDrmKeysRemoved();
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        String value = (String) this.b;
        StringBuilder builder = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, new byte[]{}, builder, value, "", false);
    }

    @Override
    public final void onFailure(Exception e) {
        AnalyticsManager manager = (AnalyticsManager) this.b;
        String tag = AnalyticsManager.TAG;
        Log.w(AnalyticsManager.TAG,
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
        LrReporter.send(null,
                JsonPayload.buildPayload(null,
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ErrorParams(manager, e)));
    }

    public n_2(Object target, int kind) {
        a = kind;
        b = target;
    }

    @Override
    public final void onNewToken(String token) {
        FirebaseMessaging.f((FirebaseMessaging) b, token);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) b, handler);
    }
}
