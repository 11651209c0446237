/*
 * Keeps only stored items whose video code appears in the incoming list, publishes them as a
 * non-fetching state and re-sends any stored error.
 */
package app.profile.ads

import app.content.model.VideoListData
import app.profile.model2.copy
import com.albevo.music.modules.profile.ui.video.ProfileVideoViewModel

internal fun ProfileVideoViewModel.updateVideoList(videoListData: VideoListData) {
    val codes = videoListData.videoList.map { video ->
        video.code
    }
    // Items without video data are always kept, e.g. codes [a, b] keep a and the data-less item
    // but drop c.
    val keptItems = (videoListWrapper?.itemList
        ?: emptyList()).filter { item ->
        val videoItemData = item.videoItemData
        videoItemData == null
            || codes.contains(
            videoItemData.codeOrEmpty
        )
    }

    // A null wrapper stays null, so the state carries null.
    videoListWrapper = videoListWrapper?.copy(itemList = keptItems)

    reduceState {
        ProfileVideoState(videoListWrapper, false)
    }

    videoListWrapper?.error?.let {
        sendEffect {
            ProfileErrorState(it)
        }
    }
}
