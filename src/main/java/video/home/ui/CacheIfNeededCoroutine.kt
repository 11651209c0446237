/*
 * Feeds the view model's current video list back into appendItems.
 */
package video.home.ui

import com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel

suspend fun HomeVideoViewModel.cacheIfNeeded() {
    videoListData.videoList.apply {
        appendItems(this)
    }
}
