/*
 * Returns locally loaded items when any exist, disabling and logging the startup probe; an empty
 * result falls back to a remote fetch.
 */
package video.home.ui

import app.content.model.VideoListData
import app.startup.StartupTimer
import com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel

internal suspend fun HomeVideoViewModel.retrieveFeedListAsync(isRefresh: Boolean): VideoListData {
    val cached = loadItems()
    return if (cached.getVideoList().isNotEmpty()) {
        StartupTimer.XmlStateProbe.enabled = false
        StartupTimer.XmlStateProbe.INSTANCE.log()
        cached
    } else {
        HomeVideoViewModel.fetchVideoFeed(this, isRefresh)
    }
}
