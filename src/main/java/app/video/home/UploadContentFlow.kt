/*
 * Builds a cold flow that wraps one playback record in a list, serializes it to a JSON string with
 * Moshi, and emits the play-report API response.
 */
package app.video.home

import app.content.model.VideoRecordData
import app.di.AppHelper
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 数据上报
 * */
suspend fun VideoItemViewModel2.uploadContentFlow(
    playTimes: Int,
    hasFinished: Int,
    currentTime: Float,
    pauseTime: Float
): Flow<Any> {
    return flow {
        val api = AppHelper.getRetrofitClient().create(VideoFeedApi::class.java)
        // Wrapping the one record in a list makes the payload a JSON array of one element.
        val videoRecordDataList = ArrayList<VideoRecordData>()
        videoRecordDataList.add(
            VideoRecordData(
                musicCode, playTimes, hasFinished,
                currentTime, pauseTime
            )
        )


        // The parameterized type is needed because List's element type is erased at runtime; Moshi
        // is rebuilt on each collection.
        val jsonData = Moshi.Builder().build()
            .adapter<List<VideoRecordData>>(
                Types.newParameterizedType(
                    List::class.java,
                    VideoRecordData::class.java
                )
            )
            .toJson(videoRecordDataList)


        emit(api.playReport(jsonData))
    }
}
