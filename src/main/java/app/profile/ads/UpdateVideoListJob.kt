package app.profile.ads

import app.content.model.VideoListData
import com.albevo.music.modules.profile.ui.video.ProfileVideoViewModel

/**
 * Keeps only items without video data or whose code is in the new list. Fetching is then cleared,
 * and any stored error is sent as an effect.
 */
internal fun ProfileVideoViewModel.updateVideoList(videoListData: VideoListData) {
    val videoList1 = videoListData.videoList.map { v ->
        v.code
    }
    val videoList2 = (pageState?.itemList
        ?: emptyList()).filter { p ->
        val videoItemData = p.videoItemData
        videoItemData == null
            || videoList1.contains(
            videoItemData.codeOrEmpty
        )
    }

    pageState = pageState?.copy(itemList = videoList2)

    setState {
        ProfileVideoState(pageState, false)
    }

    pageState?.error?.let {
        sendEffect {
            ProfileErrorState(it)
        }
    }
}
