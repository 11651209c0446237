package ad.component

import app.ui2.BaseComponentFragment
import app.videoitem.VideoItemHolder
import com.albevo.music.modules.video.impl.VideoViewModel2
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2

/**
 * The bottom part of a feed video page (video.feed.VideoFragment): the item's info, topic line and
 * seek bar, as VideoItemHolder builds them, on the page of the feed whose VideoViewModel2 it
 * shares. progressId is the view the page's action column stands on: the topic line above the
 * seek bar, created with the holder.
 */
class AdBottomComponent(
    fragment: BaseComponentFragment,
    val videoViewModel: VideoViewModel2,
    itemViewModel: VideoItemViewModel2,
) : VideoItemHolder(fragment, itemViewModel) {

    @JvmField
    val progressId: Int = topicViewId
}
