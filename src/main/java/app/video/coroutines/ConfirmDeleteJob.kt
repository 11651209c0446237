/*
 * Deletes one video item through the feed API on the IO dispatcher, then updates the model: it
 * sends a stop event when the item list is empty and refreshes the list otherwise.
 */
package app.video.coroutines

import android.util.Log
import app.content.model.VideoItemData
import app.di.AppHelper
import com.albevo.music.modules.video.impl.VideoViewModel2
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Coroutine body of confirmDelete: deletes the item through the feed API and updates the view state
class ConfirmDeleteJob(
    private val model: VideoViewModel2, private val item: VideoItemData
) {
    suspend fun run() {
        flow {
            emit(AppHelper.getRetrofitClient().create(VideoFeedApi::class.java).delete(item.codeOrEmpty))
        }.flowOn(Dispatchers.IO).catch {
            Log.e("VideoViewModel2", "delete: $it", it)
        }.collect {
            // Reached only after a delete call returns without throwing.
            if (model.items.isEmpty()) {
                model.sendEffect { VideoEvent.Stopped.INSTANCE }
            }
        }
        if (model.items.isNotEmpty()) {
            model.notifyListChanged()
        }
    }
}
