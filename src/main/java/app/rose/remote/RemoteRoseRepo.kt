/*
 * Wraps RoseApi calls in suspend functions that return Result instead of throwing. Raw responses
 * either pass through a mapper whose output is cast to the typed Result, or are checked for code
 * 0, with any other code turned into a BusinessException carrying the server code and message.
 * Exceptions from a call are caught and returned as failures.
 */
package app.rose.remote

import android.util.Log
import app.di.AppHelper
import app.mapper.CodeRedeemMapper
import app.mapper.FeedMapper
import app.mapper.TaskListMapper
import app.profile.model.DetailsItemList
import app.profile.model.GalsaZaItem
import reward.RewardData
import com.albevo.music.modules.rose.impl.data.remote.RoseApi
import com.albevo.music.foundation.http.BusinessException
import kotlin.coroutines.cancellation.CancellationException

class RemoteRoseRepo {

    /**
     * Built from the shared Retrofit client on first access, so no service is created until a
     * method runs.
     */
    private val api: RoseApi by lazy {
        AppHelper.getRetrofitClient().create(RoseApi::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchMyRose(): Result<List<GalsaZaItem>> {
        return try {
            val mapper = TaskListMapper()
            mapper(api.myRose()) as Result<List<GalsaZaItem>>
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun submitRewardWork(taskId: String, intercept: String?): Result<Boolean> {
        return try {
            val response = api.rewardWork(taskId, intercept)
            when (response.code) {
                0 -> Result.success(true)
                else -> Result.failure(BusinessException(response.code, response.message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchRewardInfo(url: String, platform: String): Result<RewardData> {
        return try {
            val mapper = CodeRedeemMapper(url, platform)
            mapper(api.getRewardInfo(url)) as Result<RewardData>
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun receiveRoseReward(id: String): Result<Boolean> {
        return try {
            val response = api.receiveRoseReward(id)
            when (response.code) {
                0 -> Result.success(true)
                else -> Result.failure(BusinessException(response.code, response.message))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.e("RemoteRoseRepo", "watchAdSettle", e)
            Result.failure(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getDetails(cursor: String, type: Int): Result<DetailsItemList> {
        return try {
            val mapper = FeedMapper(type)
            // Cursor and type go into the request along with a fixed 20, and the same type is also
            // given to FeedMapper.
            mapper(api.roseCoinList(cursor, type, 20)) as Result<DetailsItemList>
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun settleVideoImpression(adId: String, token: String): Result<String?> {
        return try {
            val response = api.impressForVideoSettle(adId, token)
            when (response.code) {
                // A code-0 response with null data throws here and is returned as a failure by the
                // catch below; a null taskId is returned as success.
                0 -> Result.success(response.data!!.taskId)
                else -> Result.failure(BusinessException(response.code, response.message))
            }
        } catch (e: Throwable) {
            Log.e("RemoteRoseRepo", "watchAdSettle", e)
            Result.failure(e)
        }
    }

}
