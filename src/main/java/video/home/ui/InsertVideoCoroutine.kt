/*
 * Loads one video's details on the IO dispatcher and inserts them, then after 100 ms scrolls the
 * host list one past the current index.
 */
package video.home.ui

import app.content.model.VideoDetail
import app.galdevel.VideoListHost
import com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun HomeVideoViewModel.insertVideo(code: String) {
    withContext(Dispatchers.IO) {
        (videoFeedApi.videoDetail(code).data as? VideoDetail)?.getVideoInfo()?.let {
            insertItem(it)
        }
    }
    delay(100)
    (fragment as? VideoListHost)?.scrollToPosition(currentIndex() + 1)
}
