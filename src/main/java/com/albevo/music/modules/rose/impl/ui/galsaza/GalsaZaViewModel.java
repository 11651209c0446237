/*
 * MVI view model for the GalsaZa screen: handleIntent routes each intent to loading data, running
 * a watch-video or share task, or claiming a share reward. Loading and claiming run in helper
 * functions that receive this view model. The ad requester comes from the constructor and the
 * reward ad manager from the Initial intent, so an Initial intent must arrive before any share
 * task.
 */
package com.albevo.music.modules.rose.impl.ui.galsaza;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.EmptyList;

import app.profile.model.GalsaZaItem;
import app.profile.model.GalsaZaTask;

import app.crypto.AppUtils;

import app.rose.remote.RemoteRoseRepo;

import app.galsaza.GoTask;
import app.galsaza.Initial;
import app.galsaza.GalsaZaState;
import app.galsaza.ReceiveRoseRewardContinuationKt;
import app.galsaza.RetrieveDataCoroutineKt;
import app.galsaza.ShareSuccess;
import app.galsaza.WatchAdResultHandler;
import app.galsaza.WatchAdTaskHandler;

import app.ads9.AdManager;
import app.ads9.AdRequester;
import app.ads9.WealthSource;

import details.Idle;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import java.util.List;

public final class GalsaZaViewModel extends MviViewModel {
    public final AdRequester adService;
    /**
     * Created on first access through RepositoryFactory, so no repository exists until something
     * reads it.
     */
    public final Lazy<RemoteRoseRepo> lazyRepository;
    public GalsaZaTask pendingShare;
    public AdManager rewardAd;
    public List<GalsaZaItem> rewardItems;
    /**
     * While true, further watch_video tasks are ignored instead of requesting another ad.
     */
    public boolean videoInProgress;

    public GalsaZaViewModel(AdRequester btAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(btAd, "btAd");
        this.adService = btAd;
        this.lazyRepository = kotlin.LazyKt.lazy(RepositoryFactory.INSTANCE);
        this.rewardItems = EmptyList.INSTANCE;
    }

    @Override
    public final void handleIntent(MVIIntent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof Initial) {
            this.rewardAd = ((Initial) intent).source;
            RetrieveDataCoroutineKt.launchRetrieveData(this);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(intent, Idle.paging)) {
            RetrieveDataCoroutineKt.launchRetrieveData(this);
        } else if (intent instanceof GoTask) {
            GalsaZaTask task = ((GoTask) intent).task;
            String taskType = task.type;
            if (kotlin.jvm.internal.Intrinsics.areEqual(taskType, "watch_video")) {
                if (!this.videoInProgress) {
                    // The third argument is passed as null; the result goes to
                    // WatchAdResultHandler along with this model and the task.
                    this.adService.requestSplashAd(task.adUnitId, task.adScene, null, new WatchAdResultHandler(this, task));
                }
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(taskType, "share_invite_link")) {
                AdManager adManager = this.rewardAd;
                if (adManager != null) {
                    adManager.requestPermission(WealthSource.W_COMMON, "23", new WatchAdTaskHandler(this, task));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btyw");
                    throw null;
                }
            }
        } else if (intent instanceof ShareSuccess) {
            AppUtils.logElementClickOptional("roseShared", "galsaZa", null, String.valueOf(((ShareSuccess) intent).shareApp), null, 10);
            // Only a stored pending share is claimed; with none, the share is logged but no reward
            // is requested.
            GalsaZaTask pendingTask = this.pendingShare;
            if (pendingTask != null) {
                ReceiveRoseRewardContinuationKt.receiveRoseReward(this, pendingTask);
            }
        }
    }

    @Override
    public final MviState createInitialState() {
        return new GalsaZaState(0);
    }
}
