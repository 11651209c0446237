package app.profile.ads

import app.content.model.VideoListData
import app.profile.model2.copy
import com.albevo.music.modules.profile.ui.video.ProfileVideoViewModel

/**
 * Keeps only items without video data or whose code is in the new list. Fetching is then cleared,
 * and any stored error is sent as an effect.
 */
internal fun ProfileVideoViewModel.updateVideoList(videoListData: VideoListData) {
    val videoList1 = videoListData.videoList.map { v ->
        v.code
    }
    val videoList2 = (videoListWrapper?.itemList
        ?: emptyList()).filter { p ->
        val videoItemData = p.videoItemData
        videoItemData == null
            || videoList1.contains(
            videoItemData.codeOrEmpty
        )
    }

    videoListWrapper = videoListWrapper?.copy(itemList = videoList2)

    reduceState {
        ProfileVideoState(videoListWrapper, false)
    }

    videoListWrapper?.error?.let {
        sendEffect {
            ProfileErrorState(it)
        }
    }
}
