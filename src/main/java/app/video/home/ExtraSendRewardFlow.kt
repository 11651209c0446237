/*
 * Builds a cold flow that, on collection, creates the feed API and emits the daily-share reward
 * response once.
 */
package app.video.home

import app.di.AppHelper
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun extraSendRewardFlow(): Flow<Any> {
    return flow {
        val api = AppHelper.getRetrofitClient().create(VideoFeedApi::class.java)
        emit(api.extraSendShareReward("dailyShare"))
    }
}
