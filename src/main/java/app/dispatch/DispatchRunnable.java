package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.ae_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.ogury.ed.internal.eb_2;
import com.ogury.ed.internal.ms;

import java.util.List;

import net.pubnative.lite.sdk.UserAgentProvider;

import app.callback.EventSink;
import app.di.AppHelper;
import app.media.MediaSourceController;
import app.media.format.VideoFormat;
import app.media.select.SelectionCallback;
import app.media.util.PlatformInfo;
import app.model.Offer;
import app.model2.TaskKey;
import app.result.ResultDispatcher;
import app.result.event.ResultEvent;
import app.result.event.ResultListener;
import app.result.host.ListenerHost;
import app.video.coroutines.DiffFragmentAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        Offer pendingTask;
        switch (kind) {
            case 0:
                EventSink sink = (EventSink) this.first;
                pendingTask = (Offer) this.second;
                String name = (String) this.third;
                pendingTask.getClass();
                AppHelper.notifyTaskListeners(sink, TaskKey.fromTask(pendingTask), name, 2);
                return;
            case 1:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) this.first, (com.applovin.exoplayer2.d.g_2) this.second, (Exception) this.third);
                return;
            case 2:
                com.applovin.impl.mediation.g_2.p((com.applovin.impl.mediation.g_2) this.first, (com.applovin.impl.mediation.b.a_2) this.second, (Activity) this.third);
                return;
            case 3:
                com.applovin.impl.mediation.g_2.e((com.applovin.impl.mediation.g_2) this.first, (Runnable) this.second, (com.applovin.impl.mediation.b.a_2) this.third);
                return;
            case 4:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) this.first, (AppLovinError) this.second, (AppLovinAdLoadListener) this.third);
                return;
            case 5:
                ae_2.b((ae_2) this.first, (com.applovin.impl.sdk.network.i_2) this.second, (AppLovinPostbackListener) this.third);
                return;
            case 6:
                com.applovin.impl.sdk.utils.l_2.c((String) this.third, (com.applovin.impl.sdk.n_2) this.first, (ImageView) this.second);
                return;
            case 7:
                com.applovin.impl.sdk.utils.m_2.y((AppLovinAdViewEventListener) this.first, (AppLovinAd) this.second, (AppLovinAdView) this.third);
                return;
            case 8:
                MediaSourceController.MediaSourceTask task = (MediaSourceController.MediaSourceTask) this.first;
                VideoFormat quality = (VideoFormat) this.second;
                SelectionCallback callback = (SelectionCallback) this.third;
                MediaSourceController sourceController = task.controller;
                int apiLevel = PlatformInfo.apiLevel;
                sourceController.reset();
                task.controller.update(quality, callback);
                return;
            case 9:
                DiffFragmentAdapter adapter = (DiffFragmentAdapter) this.first;
                List newList = (List) this.second;
                Runnable commitCallback = (Runnable) this.third;
                Handler handler = DiffFragmentAdapter.mainHandler;
                Intrinsics.checkNotNullParameter(adapter, "");
                adapter.differ.submitList(newList, commitCallback);
                return;
            case 10:
                eb_2.c((eb_2) this.first, (ms) this.second, this.third);
                return;
            case 11:
                ResultDispatcher controller = (ResultDispatcher) this.first;
                ResultEvent activity = (ResultEvent) this.second;
                Activity act = (Activity) this.third;
                try {
                    ListenerHost delegate = controller.host;
                    if (delegate != null) {
                        ResultListener e = delegate.listener;
                        if (e != null) {
                            e.onResult(activity);
                        }
                    }
                } catch (Exception e) {
                    controller.host = null;
                }
                if (act instanceof ResultListener) {
                    ListenerHost delegate = controller.host;
                    ResultListener e = delegate != null ? delegate.listener : null;
                    if (!Intrinsics.areEqual(act, e)) {
                        ((ResultListener) act).onResult(activity);
                    }
                }
                return;
            default:
                UserAgentProvider.a((UserAgentProvider) this.first, (Context) this.second, (SharedPreferences) this.third);
        }
    }

    public DispatchRunnable(String third, com.applovin.impl.sdk.n_2 first, ImageView second) {
        this.kind = 6;
        this.third = third;
        this.first = first;
        this.second = second;
    }
}
