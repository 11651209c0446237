/*
 * Always fetches the feed remotely, skipping the local items that retrieveFeedListAsync tries
 * first.
 */
package video.home.ui

import app.content.model.VideoListData
import com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel

internal suspend fun HomeVideoViewModel.retrieveRemoteFeedListAsync(isRefresh: Boolean): VideoListData {
    return HomeVideoViewModel.fetchVideoFeed(this, isRefresh)
}
