/*
 * Reports one video playback record to the feed API. The record takes the current item's code from
 * CursorUtil2 plus the constructor's play statistics. It is serialized with Moshi and sent on the
 * IO dispatcher, and any failure is only logged.
 */
package app.video.component

import app.content.model.VideoRecordData
import app.di.AppHelper
import android.util.Log
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VideoTrackReporter(
    private val playTimes: Int,
    private val hasFinished: Int,
    private val currentTime: Float,
    private val pauseTime: Float
) {
    suspend fun report() = flow {
        val api =
            AppHelper.getRetrofitClient().create(VideoFeedApi::class.java)
        val out = arrayListOf(
            VideoRecordData(
                CursorUtil2.currentItem?.code.orEmpty(),
                playTimes,
                hasFinished,
                currentTime,
                pauseTime
            )
        )
        // The adapter is built for List<VideoRecordData>, so the single record is sent as a
        // one-element JSON array.
        val json = Moshi.Builder().build()
            .adapter<List<VideoRecordData>>(Types.newParameterizedType(List::class.java, VideoRecordData::class.java)).toJson(out)
        emit(api.playReport(json))
    }.flowOn(Dispatchers.IO).catch {
        Log.e("VideoPlayEx", "uploadContent: $it", it)
    }.collect()
}
