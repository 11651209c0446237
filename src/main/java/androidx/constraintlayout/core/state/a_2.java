package androidx.constraintlayout.core.state;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.impl.sdk.j_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import app.ui.CountdownDialog;
import app.ui.DialogController;
import app.ui.SpanUtils;

import app.ads4.TaskRunnable;

import app.ads7.Dispatcher;
import app.ads7.SyncController;

import app.callback.ListCallback;
import transport.Reporter;
import reporting.ReportPayload;
import reporting.ReportState;
import executor.TaskPool;
import app.crypto.AppUtils;
import messaging.MessagingState;
import app.deeplink.MessagingUtils;
import app.log.JsonPayload;
import app.model.Offer;
import app.model2.TaskKey;
import app.support.ItemRegistry;
import app.util.EmptyUtils;

import net.pubnative.lite.sdk.interstitial.activity.HyBidInterstitialActivity;
import net.pubnative.lite.sdk.rewarded.activity.HyBidRewardedActivity;
import net.pubnative.lite.sdk.views.CloseableContainer;

import player.ActionCallback;
import player.ColorPalette;
import player.PlayerImpl;

import common.Provider2;

import captions.CaptionGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 implements Interpolator, InputConnectionCompat.OnCommitContentListener, com.applovin.exoplayer2.e.a_2.d_2, i_2.a_2, j_2.a_2, Provider2.Observer2, AnalyticsEventLogger, OnSuccessListener, Dispatcher.Callback, CloseableContainer.OnCloseListener, SpanUtils.SpanCallback, CountdownDialog.DismissListener {
    // Selects which callback body runs for the shared methods.
    public final int type;
    public final Object target;

    public a_2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return Transition.f(((String) this.target), f);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public void logEvent(String str, Bundle bundle) {
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, str, bundle);
    }

    @Override
    public void onBlackViewDetected(View view) {
        com.applovin.impl.adview.activity.b.a_2.h((com.applovin.impl.adview.activity.b.a_2) this.target, view);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        MessagingUtils.Marker marker = (MessagingUtils.Marker) this.target;
        String str = (String) obj;
        Log.d("", AppUtils.xorDecrypt(new byte[0], new byte[0]) + str);
        if (marker != null) {
            AtomicBoolean active = MessagingState.active;
            if (!TextUtils.isEmpty(str)) {
                AtomicBoolean started = ReportState.started;
                // Report only values that differ from the last reported one.
                if (!TextUtils.isEmpty(str) && !str.equals(ReportState.lastValue.get())) {
                    HashMap map = new HashMap<>();
                    map.put(AppUtils.xorDecrypt(new byte[0], new byte[0]), JsonPayload.fromObject(new ReportPayload(str)));
                    Reporter.send(null, JsonPayload.build(null, AppUtils.xorDecrypt(new byte[0], new byte[0]), map));
                    ReportState.lastValue.set(str);
                }
            }
        }
    }

    @Override // common.Provider2.Observer2
    public void invoke(Object obj) {
        switch (this.type) {
            case 6:
                ActionCallback actionCallback = (ActionCallback) this.target;
                ColorPalette.Listener listener = (ColorPalette.Listener) obj;
                int count = PlayerImpl.count;
                listener.onStateChanged(actionCallback.state);
                return;
            default:
                CaptionGroup captionGroup = (CaptionGroup) this.target;
                ((ColorPalette.Listener) obj).onCaptionsChanged(captionGroup);
                return;
        }
    }

    @Override // net.pubnative.lite.sdk.views.CloseableContainer.OnCloseListener
    public void onClose() {
        switch (this.type) {
            case 11:
                ((HyBidInterstitialActivity) this.target).dismiss();
                return;
            default:
                ((HyBidRewardedActivity) this.target).dismiss();
                return;
        }
    }

    @Override
    public void onResult(List list) {
        SyncController syncController = (SyncController) this.target;
        String str = SyncController.TAG;
        syncController.getClass();
        if (EmptyUtils.isEmptyCollection(list)) {
            return;
        }
        ArrayList snapshot = syncController.recentItems.snapshot();
        if (snapshot.isEmpty()) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Offer offer = (Offer) it.next();
            TaskKey fromTask = TaskKey.fromTask(offer);
            if (fromTask != null) {
                ItemRegistry.getInstance().putItem(fromTask, offer);
            }
        }
        ArrayList sortedItems = ItemRegistry.getInstance().sortedItems();
        Iterator it2 = snapshot.iterator();
        while (it2.hasNext()) {
            TaskPool.execute(new TaskRunnable(sortedItems, (ListCallback) it2.next(), 22));
        }
    }

    @Override
    public void releaseOutputBuffer(i_2 buffer) {
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target, (k_2) buffer);
    }

    @Override
    public long timeUsToTargetTime(long j) {
        return ((com.applovin.exoplayer2.e.p_2) this.target).an(j);
    }

    @Override
    public final void dismissDialog() {
        DialogController dialogController = (DialogController) this.target;
        Dialog dialog = dialogController.owner.dialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        dialogController.owner.dialog.dismiss();
    }
}
