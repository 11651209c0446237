/*
 * Fetches the treasure chest state from the remote API and turns it into a bubble to display. Both
 * public methods call the API and publish a successful response to the controller's state flow.
 * They then map the chest info through toBubble, and transport errors or non-zero response codes
 * become failed Results. getBubble stores the server date in TreasureBubbleController.tag, and
 * updateProgress later passes that tag to toBubble, so calling getBubble first gives box bubbles
 * the server's date.
 */
package app.bubble

import android.util.Log
import app.flow.DateFormats
import com.albevo.music.foundation.http.BusinessException
import app.task2.ChestEntity
import app.treasure2.TreasureBubbleController
import app.videooverlay.VideoOverlay
import com.albevo.music.modules.treasure.impl.data.repo.remote.TreasureApi

class RemoteBubbleRepo(treasure: TreasureBubbleController) : BubbleRepo {

    /**
     * Held as VideoOverlay; both methods cast it back to TreasureBubbleController and skip the
     * state-flow update if the cast fails.
     */
    private val treasure: VideoOverlay = treasure

    /**
     * The API instance is obtained on first use, so constructing the repo makes no provider call.
     */
    private val apiLazy: Lazy<TreasureApi> = lazy { TreasureApiProvider.INSTANCE.invoke() as TreasureApi }

    /**
     * Case order matters: with status "1", taskValue 5 and targetValue 5, the result is
     * FinalBubble with completed false, while status "99" gives completed true whatever the
     * progress.
     */
    private fun toBubble(chestInfo: ChestEntity, tag: String?): Bubble {
        return when {
            chestInfo.status == "99" -> FinalBubble.INSTANCE.also { FinalBubble.completed = true }
            chestInfo.taskValue == chestInfo.targetValue -> FinalBubble.INSTANCE.also { FinalBubble.completed = false }
            chestInfo.type == "countdown_video" -> {
                CoinBubble(
                    chestInfo.id,
                    1,
                    chestInfo.duration,
                    false,
                    false,
                    false,
                    chestInfo.targetValue,
                    chestInfo.taskValue
                )
            }

            // For timed boxes the tag is used as the date; if it is null, today's local date from
            // the system clock is formatted in yyyyMMdd form instead.
            chestInfo.type == "countdown_time" -> {
                BoxBubble(
                    chestInfo.id,
                    1,
                    chestInfo.duration,
                    false,
                    0,
                    chestInfo.taskValue,
                    true,
                    tag ?: DateFormats.sdf_yyyyMMdd.format(System.currentTimeMillis()),
                    false
                )
            }

            else -> FinalBubble.INSTANCE
        }
    }

    /**
     * A thrown API call is logged and returned as a failure. Code 0 without chest info or status
     * gives BusinessException -2, and any other code keeps the server's code and message.
     */
    override suspend fun getBubble(): Result<Bubble> {
        val apiReturn = runCatching {
            apiLazy.value.getInfo()
        }.onFailure {
            Log.e("RemoteBubbleRepo", "getCurrentBubble", it)
        }.getOrElse {
            return Result.failure(it)
        }
        return runCatching {
            if (apiReturn.code == 0) {
                (treasure as? TreasureBubbleController)?.run {
                    stateFlow.value = apiReturn
                }
                apiReturn.toString()
                if (apiReturn.data.chestInfo != null && apiReturn.data.chestInfo?.status != null) {
                    // Saved so that later updateProgress calls can pass it to toBubble.
                    TreasureBubbleController.tag = apiReturn.data.serverTzDate
                    val bubble = toBubble(apiReturn.data.chestInfo!!, apiReturn.data.serverTzDate)
                    return Result.success(bubble)
                }
                apiReturn.toString()
                return Result.failure(BusinessException(-2, "no data"))
            }
            return Result.failure(BusinessException(apiReturn.code, apiReturn.message))
        }.onFailure {
            Log.e("RemoteBubbleRepo", "getCurrentBubble", it)
        }.fold(onSuccess = { Result.success(it) }, onFailure = { Result.failure(it) })
    }

    override suspend fun updateProgress(): Result<Pair<Int, Bubble>> {
        val apiReturn = runCatching {
            apiLazy.value.chestProgress()
        }.onFailure {
            Log.e("RemoteBubbleRepo", "updateBubbleProgress", it)
        }.getOrElse {
            return Result.failure(it)
        }
        return runCatching {
            if (apiReturn.code == 0) {
                (treasure as? TreasureBubbleController)?.run {
                    stateFlow.value = apiReturn
                }
                if (apiReturn.data.chestInfo != null && apiReturn.data.chestInfo?.status != null) {
                    // A missing reward counts as zero coins, so the pair is still returned.
                    val coin = apiReturn.data.rewardInfo?.rewardCoin ?: 0
                    val bubble = toBubble(apiReturn.data.chestInfo!!, TreasureBubbleController.tag)
                    return Result.success(coin to bubble)
                }
                return Result.failure(BusinessException(-2, "no data"))
            }
            return Result.failure(BusinessException(apiReturn.code, apiReturn.message))
        }.onFailure {
            Log.e("RemoteBubbleRepo", "updateBubbleProgress", it)
        }.fold(onSuccess = { Result.success(it) }, onFailure = { Result.failure(it) })
    }
}
