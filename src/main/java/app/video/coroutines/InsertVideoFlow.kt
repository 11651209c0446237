/*
 * Fetches one video's detail on the IO dispatcher and, on success, writes its video info into the
 * view model's item list at index nextPage, then sends an effect built from the detail and the
 * bundle. run() builds the flow, logs any error, and hands each result to VideoEmitter, which
 * filters and applies it.
 */
package app.video.coroutines

import android.os.Bundle
import android.util.Log
import app.content.model.VideoDetail
import app.di.AppHelper
import com.albevo.music.modules.video.impl.VideoViewModel2
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class InsertVideoFlow(
    private val contentID: String,
    private val model: VideoViewModel2,
    private val nextPage: Int,
    private val extra: Bundle
) {
    suspend fun run() {
        flow {
            val response =
                AppHelper.getRetrofitClient().create(VideoFeedApi::class.java)
                    .videoDetail(contentID)
            // A nonzero code emits null, which VideoEmitter ignores.
            if (response.code != 0) {
                emit(null)
            } else {
                emit(response.data)
            }
        }.flowOn(Dispatchers.IO).catch {
            Log.e("VideoViewModel2", "insertVideo error " + it, it)
        }.collect(VideoEmitter(model, nextPage, extra))
    }

    private class VideoEmitter(
        private val model: VideoViewModel2,
        private val nextPage: Int,
        private val extra: Bundle,
    ) : FlowCollector<VideoDetail?> {
        override suspend fun emit(it: VideoDetail?) {
            // Details that are null or have an empty codeOrEmpty are skipped.
            if (it === null || it.videoInfo.codeOrEmpty.length <= 0) {
                return
            }
            // An index past the list's end is dropped instead of throwing; for example, with 3
            // items and nextPage 3 it returns.
            if (model.items.size <= nextPage) {
                return;
            }
            model.items[nextPage] = it.videoInfo
            model.sendEffect(InsertedVideoReadyFactory(it, extra))
        }
    }
}
