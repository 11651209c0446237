@file:JvmName("VideoItemDataAccessors")

package app.content.model

// Short accessors of a feed item that the player component reads.

/** The item's videos; an item without any gives one empty placeholder. */
fun VideoItemData.videos(): List<VideoInfo> = videoInfoOrPlaceholder

/** The music id reported with play events: the item's ab tag. */
fun VideoItemData.musicId(): String = abTagOrEmpty

fun VideoItemData.pvid(): String = pvIdOrEmpty

fun VideoItemData.channel(): String? = channel

/** The content an item stands for in play reports: the item itself, identified by its video code. */
fun VideoItemData.content(): VideoItemData = this

/** The reported content id: the video code (the id the feed restores a video by). */
fun VideoItemData.contentId(): String = codeOrEmpty
