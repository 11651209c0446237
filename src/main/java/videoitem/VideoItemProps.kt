package videoitem

import app.content.model.VideoItemData
import app.media.VideoItemUtils

// Properties of a feed item that the control view binds.

/** Width in pixels of the item's first video, 0 when unknown. */
val VideoItemData.videoWidth: Int get() = VideoItemUtils.getVideoWidth(this)

/** Height in pixels of the item's first video, 0 when unknown. */
val VideoItemData.videoHeight: Int get() = VideoItemUtils.getVideoHeight(this)

/** The name shown under the title: the item's first topic (the subtitle opens that topic). */
val VideoItemData.songName: String get() = topics?.firstOrNull()?.name ?: ""

/** True when the user has liked the item. */
val VideoItemData.likeStatus: Boolean get() = basicInfoOrDefault.isLiked == 1
