/*
 * Wraps four chest API calls, each returning a Result that also captures thrown errors. A zero
 * response code maps the payload onto an updated card or reward model. Any other code fails with
 * BusinessException. The Retrofit API is built lazily on first use.
 */
package app.treasure.repo

import app.di.AppHelper
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.modules.treasure_task.impl.data.ZenteLorApi
import reward2.CardItem
import reward2.copy
import reward2.toStatus

class ZenteLorRepoImpl : ZenteLorService {
    /**
     * Created on first access, so the Retrofit client is only requested once a call is made.
     */
    private val api: ZenteLorApi by lazy {
        AppHelper.getRetrofitClient().create(ZenteLorApi::class.java)
    }

    override suspend fun updateChest(card: CardItem): Result<CardItem> {
        return runCatching {
            val resp = api.chestInfo(card.id)
            // Success also needs a non-empty chest id, so a zero code with a missing id fails too.
            // Null data with code zero throws NullPointerException, which runCatching turns into a
            // failure.
            if (resp.code == 0 && !resp.data!!.id.isNullOrEmpty()) {
                val item = resp.data!!
                // A null status defaults to 4, a null round gives currentRounds 1, and a null
                // message gives empty tips.
                card.copy(
                    countDown = item.countDown,
                    currentDay = item.currentDay,
                    totalDay = item.totalDay,
                    state = (item.status ?: 4).toStatus(),
                    currentRounds = item.round ?: 1,
                    openAllTips = item.message ?: "",
                )
            } else {
                throw BusinessException(code = resp.code, msg = resp.message)
            }
        }
    }

    /**
     * Unlike updateChest, only the countdown, day and state fields are passed, with no default for
     * status.
     */
    override suspend fun initialChest(card: CardItem): Result<CardItem> {
        return runCatching {
            val resp = api.initChest(card.id)
            if (resp.code == 0) {
                val item = resp.data!!
                card.copy(
                    countDown = item.countDown,
                    currentDay = item.currentDay,
                    totalDay = item.totalDay,
                    state = item.status.toStatus(),
                )
            } else {
                throw BusinessException(code = resp.code, msg = resp.message)
            }
        }
    }

    /**
     * On success, pairs the updated card with the coins and the optional video and interstitial ad
     * details; absent ad info leaves those fields null.
     */
    override suspend fun openChest(card: CardItem): Result<Pair<CardItem, OpenChestModel>> {
        return runCatching {
            val resp = api.receiveChestReward(card.id)
            if (resp.code == 0) {
                val item = resp.data!!
                val rewardData = OpenChestModel(
                    item.coin,
                    item.videoCoin,
                    item.videoButtonTxt,
                    item.videoAdInfo?.adGroupId,
                    item.videoAdInfo?.adId,
                    item.videoAdInfo?.scene,
                    item.videoAdInfo?.paramExt?.taskType,
                    item.videoAdInfo?.paramExt?.tid,
                    item.interstitialAdInfo?.adGroupId,
                    item.interstitialAdInfo?.adId,
                    item.interstitialAdInfo?.scene,
                    item.interstitialAdInfo?.paramExt?.taskType,
                    item.interstitialAdInfo?.paramExt?.tid,
                )
                // The unlock count is derived locally rather than from the response, e.g.
                // currentTimes 2 gives 3.
                card.copy(
                    currentTimes = card.currentTimes + 1,
                    currentRoundRemainTimes = item.remainingChestCount
                ) to rewardData
            } else {
                throw BusinessException(code = resp.code, msg = resp.message)
            }
        }
    }

    override suspend fun receiveChestReward(taskType: String, tid: String): Result<Unit> {
        return runCatching {
            val resp = api.impressForVideoSettle(taskType, tid)
            // Code zero returns Unit early; anything else falls through to the throw.
            if (resp.code == 0) return@runCatching
            throw BusinessException(code = resp.code, msg = resp.message)
        }
    }
}
