/*
 * Wraps one captured object and a kind, and implements several single-method interfaces; each
 * method casts the captured object to the type it needs. invoke replays player events chosen by
 * kind, onSuccess turns pending dynamic link data into a map for an AnalyticsManager, and
 * timeUsToTargetTime maps a time to a sample index. Only invoke reads the kind, so each instance
 * must hold the object that its caller's method expects.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.util.Log;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import codec.CodecHelper;

import app.crypto.AppUtils;

import kotlin.Unit;

import app.deeplink.AnalyticsManager;
import app.deeplink.UriParams;

import extractor.FrameSeeker;
import extractor.SeekHelper;

import flow.EmitterScope;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import player.PlaybackSnapshot;
import player.PlayerContract;
import player.PlayerImpl;

import app.config2.LrReporter;

import store.LocalStore;

import sync.SyncGuard;

import app.log.AppLogger;
import app.log.JsonPayload;

import ui.RefreshCallback;

import util.ItemConsumer;
import util.ListenerGroup;
import util.PlayerUtil;

public final class u_2 implements p_2.a_2, SyncGuard.Block, ListenerGroup.Event, ItemConsumer, SeekHelper.TimeConverter, CodecHelper.Callback, RefreshCallback,
        OnSuccessListener {
    public final int a;
    public final Object b;

    // The kind in field a selects which captured call runs.
    @Override
    public final void invoke(Object listener) {
        switch (a) {
            case 0:
                a_2.m((b_2.a_2) this.b, (b_2) listener);
                return;
            case 2:
                {
                    // Only the snapshot's playback state reaches the listener.
                    PlaybackSnapshot snapshot = (PlaybackSnapshot) this.b;
                    PlayerContract.Listener playerListener = (PlayerContract.Listener) listener;
                    int version = PlayerImpl.version;
                    playerListener.onStateChanged(snapshot.playbackState);
                    return;
                }
            // Every kind except 0 and 2, kind 1 included, lands here and treats the captured
            // object as a cue list.
            default:
                {
                    List cues = (List) this.b;
                    ((PlayerContract.Listener) listener).onCues(cues);
                    return;
                }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        AnalyticsManager manager = (AnalyticsManager) this.b;
        PendingDynamicLinkData data = (PendingDynamicLinkData) result;
        String tag = AnalyticsManager.TAG;
        Uri link;
        // A null result and a result without a link both end in the warning branch.
        if (data != null) {
            link = data.getLink();
        } else {
            link = null;
        }
        if (link == null) {
            Log.w(AnalyticsManager.TAG,
                    AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
        } else {
            Log.d(AnalyticsManager.TAG,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + link);
            // The map gets the full link and the value 4 under two fixed keys, then each query
            // parameter by name, so a parameter with an equal name replaces that entry.
            HashMap map = new HashMap<>();
            map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), link.toString());
            map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    4);
            Set<String> queryParameterNames = link.getQueryParameterNames();
            if (queryParameterNames != null) {
                for (String name : queryParameterNames) {
                    map.put(name, link.getQueryParameter(name));
                }
            }
            // The report with the manager and the link is sent whether or not a callback is
            // registered.
            LrReporter.send(null,
                    JsonPayload.buildPayload(null,
                    AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), new UriParams(manager, link)));
            // With a callback present the map goes to it directly; otherwise it is merged into
            // pendingData under the manager's lock.
            if (manager.callbackRef.get() != null) {
                manager.callbackRef.get().onDeepLinkData(map);
            } else {
                AppLogger.debug(AnalyticsManager.TAG,
                        AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}) + map, false);
                synchronized (manager.lock) {
                    manager.pendingData.putAll(map);
                }
            }
        }
    }

    // Scales the time by the rate and clamps it to the valid index range.
    @Override
    public final long timeUsToTargetTime(long timeUs) {
        FrameSeeker seeker = (FrameSeeker) this.b;
        // Multiplies before dividing. For example, 500000 µs at sampleRate 44100 gives 22050,
        // which is kept when totalSamples exceeds 22050; negative times clamp to 0.
        return PlayerUtil.clamp(timeUs * seeker.sampleRate / 1000000L, 0L, seeker.totalSamples - 1L);
    }

    public u_2(Object target, int kind) {
        a = kind;
        b = target;
    }

    @Override
    public final void accept(Object dispatcher) {
        Exception error = (Exception) this.b;
        ((com.google.android.exoplayer2.drm.e_2.a_2) dispatcher).e(error);
    }

    /**
     * Ignores the layout and emits Unit into the captured emitter scope.
     */
    @Override
    public final void b(SmartRefreshLayout layout) {
        ((EmitterScope) b).emit(Unit.INSTANCE);
    }

    /**
     * Runs as a SyncGuard block and returns whatever the captured store's fetchResult gives.
     */
    @Override
    public final Object execute() {
        return ((LocalStore) b).fetchResult();
    }
}
