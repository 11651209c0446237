/*
 * MVI view model for the treasure card screen that turns user intents into coroutines or ad
 * requests. List updates and reward clicks launch CardListLoader and ClickGetLoader in
 * viewModelScope, each given this view model. Retry requests an ad with the unlock config for the
 * first ready card, and Dismiss requests one with the double config tagged by the selected card's
 * id. items, adRequest and selectedItem hold the state these branches read.
 */
package com.albevo.music.modules.treasure.impl.fragment;

import kotlin.LazyKt;
import kotlin.Lazy;

import androidx.lifecycle.ViewModelKt;

import app.ads9.AdRequester;

import java.util.ArrayList;
import java.util.Objects;

import app.crypto.ClickLogsKt;

import app.treasure.card2.AdConfig;
import app.treasure.card2.AdConfigItem;
import app.treasure.card2.CardItem;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import repository.ApiResponse;

import app.treasure.card.CardListLoader;
import app.treasure.card.ClickGetLoader;
import app.treasure.card.TreasureCardAction;
import app.treasure.card.TreasureCardState;
import app.treasure.card.WatchAdResultLambda;

public final class TreasureCardViewModel extends MviViewModel {

    public final AdRequester adManager;
    /**
     * Lazy wraps StateFactory, so the RemoteCardRepo is only created when stateHolder.getValue is
     * first called.
     */
    public final Lazy stateHolder = LazyKt.lazy(StateFactory.INSTANCE);
    public final ArrayList<CardItem> items = new ArrayList<>();

    /**
     * Retry and Dismiss read unlockConfig and doubleConfig from this object and use their fields
     * directly, so both configs must be present before either intent arrives.
     */
    public AdConfig adRequest = new AdConfig(0);
    /**
     * May be null; Dismiss then uses the pool id "0".
     */
    public CardItem selectedItem;

    public TreasureCardViewModel(AdRequester adManager) {
        super();
        this.adManager = adManager;
    }

    @Override
    public final void handleIntent(MVIIntent mVIIntent) {
        // Refresh skips every branch and does nothing here; an intent matching no branch is
        // ignored as well.
        if (!(mVIIntent instanceof TreasureCardAction.Refresh)) {
            if (mVIIntent instanceof TreasureCardAction.UpdateList) {
                ApiResponse apiResponse = ((TreasureCardAction.UpdateList) mVIIntent).entity;
                if (apiResponse == null) {
                    return;
                }
                // Launched in viewModelScope, so loading is cancelled when the view model is
                // cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CardListLoader(this, apiResponse).load(continuation));
            } else if (mVIIntent instanceof TreasureCardAction.ClickGet) {
                CardItem entity = ((TreasureCardAction.ClickGet) mVIIntent).item;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ClickGetLoader(this, entity).load(scope, continuation));
            } else if (Objects.equals(mVIIntent, TreasureCardAction.Retry.INSTANCE)) {
                // Without a card in the ready state there is nothing to unlock, so no event is
                // logged and no ad is requested.
                int index = findRewardIndex();
                if (index < 0) {
                    return;
                }
                // The logged value is 1-based: a ready card at index 2 logs "3".
                ClickLogsKt.logEvent("getCoin", String.valueOf(index + 1), 3);
                AdConfigItem adConfigItem = adRequest.unlockConfig;
                adManager.requestSplashAd(adConfigItem.adUnitId, adConfigItem.scene, null, new WatchAdResultLambda(this, adConfigItem));
            } else if (Objects.equals(mVIIntent, TreasureCardAction.Dismiss.INSTANCE)) {
                AdConfigItem adConfigItem = adRequest.doubleConfig;
                CardItem item = selectedItem;
                String poolId;
                // Falls back to "0" when no card is selected or its id is null; the assignment
                // inside the condition keeps the id otherwise.
                if (item == null || (poolId = item.id) == null) {
                    poolId = "0";
                }
                // Copies doubleConfig's scene, unit id, group id and task type and puts the pool
                // id in the last slot, leaving adRequest itself unchanged.
                AdConfigItem adPool = new AdConfigItem(adConfigItem.scene, adConfigItem.adUnitId, adConfigItem.adGroupId, adConfigItem.taskType, poolId);
                adManager.requestSplashAd(adPool.adUnitId, adPool.scene, null, new WatchAdResultLambda(this, adPool));
            }
        }

    }

    /**
     * Linear scan for the first card in CardReadyState; returns -1 for an empty list or when none
     * is ready, e.g. if only items 1 and 3 are ready it returns 1.
     */
    public final int findRewardIndex() {
        int length = items.size();
        for (int i = 0; i < length; i++) {
            if (((CardItem) items.get(i)).state instanceof CardItem.CardState.CardReadyState) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final MviState createInitialState() {
        return TreasureCardState.Initial.INSTANCE;
    }
}
