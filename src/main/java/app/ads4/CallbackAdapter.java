package app.ads4;

import com.applovin.exoplayer2.ak_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.ads8.ProgressUpdater;
import app.crypto.AppUtils;
import app.media.ListenerGroup;
import app.player.events.PlaybackEventListener;
import app.runtime.DeliveryTarget;
import app.scheduler.UploadJob;
import app.source.LoadInfo;
import app.transport.LockGuard;
import app.upload.ProgressRequestBody;
import app.upload.UploadListener;
import app.upload.UploadManager;
import app.upload.UploadTask;

public final class CallbackAdapter implements LockGuard.Work, ListenerGroup.Event, ProgressRequestBody.ProgressListener, com.applovin.exoplayer2.l.p_2.a_2, AppLovinSdk.SdkInitializationListener {
    public final Object first;
    public final Object second;
    public final int kind;

    @Override // LockGuard.Work
    public final Object execute() {
        UploadJob uploadJob = (UploadJob) this.first;
        DeliveryTarget deliveryTarget = (DeliveryTarget) this.second;
        return uploadJob.store.loadEvents(deliveryTarget);
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        AppLovinInitializer.InitState initState = (AppLovinInitializer.InitState) this.first;
        InitCallback2 initCallback2 = (InitCallback2) this.second;
        AppLovinInitializer.initStarted.set(false);
        if (appLovinSdkConfiguration == null) {
            initState.status = 0;
            initState.message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            AppLovinInitializer.deliverResult(initState, initCallback2);
            return;
        }
        AppLovinSdkConfiguration.ConsentDialogState consentDialogState = appLovinSdkConfiguration.getConsentDialogState();
        if (consentDialogState == AppLovinSdkConfiguration.ConsentDialogState.UNKNOWN) {
            initState.status = 0;
            initState.message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            AppLovinInitializer.deliverResult(initState, initCallback2);
        } else {
            if (consentDialogState == AppLovinSdkConfiguration.ConsentDialogState.APPLIES) {
                initState.status = 2;
                initState.message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            }
            AppLovinInitializer.deliverResult(initState, initCallback2);
        }
    }

    @Override // ProgressRequestBody.ProgressListener
    public final void onProgress(long value, long current, long total) {
        UploadManager uploadManager = (UploadManager) this.first;
        UploadTask uploadTask = (UploadTask) this.second;
        uploadManager.getClass();
        UploadManager.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + uploadTask.filePath + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + value + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + current + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + total);
        UploadListener listener = uploadTask.listener;
        if (listener != null) {
            ((ProgressUpdater) listener).updateProgress(current, total);
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b_2.a_2) this.first, (ak_2) this.second,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 2:
                com.applovin.exoplayer2.a.a_2.p((com.applovin.exoplayer2.a.b_2.a_2) this.first, (Exception) this.second,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 4:
                ((PlaybackEventListener) obj).onVideoPlaybackStopped();
                return;
            case 5: {
                PlaybackEventListener.EventInfo eventInfo = (PlaybackEventListener.EventInfo) this.first;
                LoadInfo loadInfo = (LoadInfo) this.second;
                ((PlaybackEventListener) obj).onMediaLoadCompleted(eventInfo, loadInfo);
                return;
            }
            default:
                ((PlaybackEventListener) obj).onSeekProcessedEvent();
                return;
        }
    }

    public CallbackAdapter(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
