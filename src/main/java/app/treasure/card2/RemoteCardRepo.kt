/*
 * Turns the treasure server's chest data into card items and ad settings, and sends ad-watch and
 * reward calls to the remote API. loadConfig walks the chest list in order and builds each card
 * through createCard, telling it whether a ready card has already appeared. It then pairs the
 * cards with an AdConfig built from the two video groups. watchAd and settleAd each make one call
 * through the lazily created Retrofit service, and settleAd also marks the given card claimed on
 * success. Every public method reports a non-zero code or a thrown exception as a failed Result.
 */
package app.treasure.card2

import android.util.Log
import app.treasure2.TreasureBubbleController
import cache.AppUtils
import app.treasure.card2.CardItem.CardState
import app.treasure.card2.CardItem.CardState.CardClaimedState
import app.treasure.card2.CardItem.CardState.CardEmptyState
import app.treasure.card2.CardItem.CardState.CardLockedState
import app.treasure.card2.CardItem.CardState.CardReadyState
import com.albevo.music.modules.treasure.impl.data.repo.remote.TreasureApi
import app.di.AppHelper
import app.task2.ChestEntity
import app.task2.UpdateEntity
import com.albevo.music.foundation.http.BusinessException
import app.persist.PersistentManager
import repository.ApiResponse
import app.treasure3.TreasureTab

class RemoteCardRepo : CardRepo {
    /**
     * The service is built on first use, so the Retrofit client is only requested once a network
     * method runs; loadConfig never touches it.
     */
    private val treasureApi by lazy { AppHelper.getRetrofitClient().create(TreasureApi::class.java) }

    /**
     * Returns the task id from the settle response when its code is 0; a non-zero code becomes a
     * BusinessException carrying the server code and message.
     */
    override suspend fun watchAd(scene: String, adUnitId: String): Result<String> {
        try {
            val api = treasureApi.impressForVideoSettle(scene, adUnitId)
            return if (api.code == 0) {
                Result.success(api.data.taskId)
            } else {
                Result.failure(BusinessException(api.code, api.message))
            }
        } catch (e: Throwable) {
            // Network and parsing errors are logged and returned as a failure, so callers only
            // need to inspect the Result.
            Log.e("RemoteCardRepo", "watchAdSettle", e)
            return Result.failure(e)
        }
    }

    /**
     * Works on a response fetched elsewhere and makes no network call. Any exception raised while
     * mapping, including an unknown chest status from createCard, makes the whole result a failure
     * rather than a partial list.
     */
    override fun loadConfig(res: ApiResponse<UpdateEntity>): Result<Pair<List<CardItem>, AdConfig>> {
        try {
            // Becomes true after the first ready card, and every later status "0" chest is then
            // built locked, so at most one card is ready. Example: statuses 2, 0, 0 give claimed,
            // ready, locked.
            var hasFolded = false
            if (res.code == 0) {
                val response = res.data
                val temp = ArrayList<CardItem>(10)
                // Position in the server list, stored on each card.
                var index = 0
                for (it in response.chestList) {
                    val card = createCard(it, index, hasFolded)
                    index++
                    temp.add(card)
                    if (card.state is CardState.CardReadyState) {
                        hasFolded = true
                    }
                }

                val preUnlockVideoGroup = response.preUnlockVideoGroup
                val doubleVideoGroup = response.doubleVideoGroup

                // restUnlockCount comes first, then the pre-unlock group's ad settings, then the
                // double-reward group's, each copied field by field from the group and its
                // paramExt.
                val config = AdConfig(
                    response.restUnlockCount,
                    AdConfigItem(
                        preUnlockVideoGroup.scene,
                        preUnlockVideoGroup.adId,
                        preUnlockVideoGroup.adGroupId,
                        preUnlockVideoGroup.paramExt.taskType,
                        preUnlockVideoGroup.paramExt.tid
                    ),
                    AdConfigItem(
                        doubleVideoGroup.scene,
                        doubleVideoGroup.adId,
                        doubleVideoGroup.adGroupId,
                        doubleVideoGroup.paramExt.taskType,
                        doubleVideoGroup.paramExt.tid
                    )
                )

                return Result.success(temp to config)
            } else {
                return Result.failure(BusinessException(res.code, res.message))
            }
        } catch (e: Throwable) {
            Log.e("RemoteCardRepo", "getCardList", e)
            return Result.failure(e)
        }
    }

    /**
     * Only a 0 code changes the passed card to claimed, so the caller's object shows the reward
     * without a reload; on failure the card keeps its state.
     */
    override suspend fun settleAd(card: CardItem): Result<Unit> {
        return try {
            val api = treasureApi.getReward(card.id)
            if (api.code == 0) {
                card.state = CardState.CardClaimedState(0)
                Result.success(Unit)
            } else {
                Result.failure(BusinessException(api.code, api.message))
            }
        } catch (e: Throwable) {
            Log.e("RemoteCardRepo", "settleAd", e)
            Result.failure(e)
        }
    }

    private companion object {
        /**
         * Maps one chest to a card: status "0" gives locked or ready, "1" the shared empty state,
         * "2" or "3" claimed, and any other value throws.
         */
        private fun createCard(it: ChestEntity, index: Int, hasFolded: Boolean): CardItem {
            val id = it.id
            val coin = it.coin
            // The first amount passed to CardItem is this sum, while the second is coin alone;
            // e.g. coin 10 and doubleCoin 20 give 30 and 10.
            val doubleCoin = it.coin + it.doubleCoin
            val state = when (it.status) {
                "0" -> {
                    if (hasFolded) {
                        CardLockedState(it.taskValue)
                    } else {
                        // The key is per user (BoxBubble writes it); the stored tag decides the day.
                        val time = PersistentManager.InstanceHolder.instance.getPersistent(TreasureTab::class.java).getString(
                            "boxBubbleProgress_" + AppUtils.getUid(),
                            ""
                        )

                        // Progress already made, subtracted from taskValue; it stays 0 unless the
                        // stored value matches this user, tag and chest.
                        var olds = 0
                        // 进度
                        if (time.isNotEmpty()) {
                            val split = time.split("_")
                            // The stored value is read as four underscore-separated parts: user
                            // id, tag, chest id and count. Any other shape is ignored.
                            if (split.size == 4) {
                                // Login state 1 reads the live user and 2 the cached user; any
                                // other state gives an empty uid.
                                val uid = when (AppHelper.getLoginState()) {
                                    1 -> AppHelper.userInfo?.uid ?: ""
                                    2 -> AppHelper.cachedUserInfo?.uid ?: ""
                                    else -> ""
                                }
                                if (uid == split[0] && TreasureBubbleController.tag == split[1] && id == split[2]) {
                                    // A non-numeric count throws here and makes loadConfig fail.
                                    // Example: taskValue 5 with a stored count of 2 for this uid,
                                    // tag and id gives a ready state of 3.
                                    olds = split[3].toInt()
                                }
                            }
                        }
                        CardReadyState(it.taskValue - olds)
                    }
                }

                "1" -> {
                    CardEmptyState.INSTANCE
                }

                "2", "3" -> {
                    CardClaimedState(0)
                }

                else -> {
                    // An unrecognised status aborts the whole list through loadConfig's catch.
                    throw BusinessException(2, "All treasure got!")
                }
            }
            val card = CardItem(id, index, doubleCoin, coin, state)
            return card
        }
    }
}
