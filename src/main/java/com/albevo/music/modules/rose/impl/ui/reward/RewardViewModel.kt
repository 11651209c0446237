package com.albevo.music.modules.rose.impl.ui.reward

import androidx.lifecycle.viewModelScope
import app.ads9.AdRequester
import app.ads9.SectionKind
import app.content.model.VideoItemData
import app.rose.remote.RemoteRoseRepo
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import intent.RewardIntent
import kotlinx.coroutines.launch
import profile.ProfileBridge
import reward.CountSelected
import reward.OnBackAction
import reward.OnCreateAction
import reward.OnRetryAction
import reward.RewardData
import reward.RewardDataState
import reward.SelectCountAction
import reward.WatchAdResultHandler
import reward.onClickReward
import reward.retrieveData

/**
 * The rose reward sheet of one video: loads what the viewer can give, keeps the selected count,
 * sends the reward, and after a watched ad settles it for the free rose.
 */
class RewardViewModel(private val btAd: AdRequester) : MviViewModel<MVIIntent, MviState, MviEffect>() {

    internal lateinit var rose: ProfileBridge

    internal lateinit var videoItemData: VideoItemData

    /** The reward data on screen, with the viewer's selection merged in. */
    @JvmField
    var rewardState: RewardData = RewardData()

    internal val remoteRose = RemoteRoseRepo()

    override fun createInitialState(): MviState = RewardDataState.DataReady(RewardData())

    override fun handleIntent(intent: MVIIntent) {
        when (intent) {
            is OnCreateAction -> {
                rose = intent.rose
                videoItemData = intent.videoItemData
                viewModelScope.launch { retrieveData() }
            }
            // Coming back to the sheet (from the tasks page, say) reloads balance and counts.
            OnBackAction.INSTANCE -> viewModelScope.launch { retrieveData() }
            is SelectCountAction -> {
                val counts = rewardState.availableRewardCount
                if (intent.index in counts.indices) {
                    rewardState = RewardData.copyWithSelected(rewardState, counts[intent.index])
                    sendEffect { CountSelected(rewardState) }
                }
            }
            RewardIntent.ConfirmReward -> viewModelScope.launch { onClickReward() }
            // The free rose: a watched ad is settled by WatchAdResultHandler.
            OnRetryAction.INSTANCE -> {
                @Suppress("UNCHECKED_CAST")
                val onResult = WatchAdResultHandler(this) as (Result<SectionKind>) -> Unit
                btAd.requestSplashAd(rewardState.adUnitId, rewardState.adScene, null, onResult)
            }
        }
    }
}
