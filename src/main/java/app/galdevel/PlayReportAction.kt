/*
 * Reports one playback record for a video to the server in the background. run builds a single
 * VideoRecordData from the constructor values, serialises it with Moshi as a one-element JSON
 * list, and sends that string through playReport inside a cold flow. The API call and
 * serialisation run on the IO dispatcher, and run suspends until the flow completes.
 */
package app.galdevel

import android.util.Log
import app.content.model.VideoItemData
import app.content.model.VideoRecordData
import app.di.AppHelper
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class PlayReportAction(
    private val videoItem: VideoItemData,
    private val playTimes: Int,
    private val hasFinished: Int,
    private val currentTime: Float,
    private val pauseTime: Float,
) {
    suspend fun run() {
        flow {
            val videoFeedApi =
                AppHelper.getRetrofitClient().create(VideoFeedApi::class.java)
            val records = arrayListOf(
                VideoRecordData(
                    videoItem.codeOrEmpty,
                    playTimes,
                    hasFinished,
                    currentTime,
                    pauseTime
                )
            )
            // The records are sent as a JSON array
            emit(
                videoFeedApi.playReport(
                    Moshi.Builder().build().adapter<List<VideoRecordData>>(
                        Types.newParameterizedType(
                            List::class.java,
                            VideoRecordData::class.java
                        )
                    ).toJson(records)
                )
            )
        }.flowOn(Dispatchers.IO)
            .catch {
                // Upload and JSON errors are logged here rather than propagated to the caller of
                // run, and the playReport reply itself is discarded by the empty collect.
                Log.e("galdeVelItemDatas", "uploadContent: $it", it)
            }
            .collect()
    }
}
