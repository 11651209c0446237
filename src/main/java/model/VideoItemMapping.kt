package model

import app.content.model.VideoItemData
import profile.model.VideoItem

/**
 * A profile list entry as the player's video model: the fields both share are copied, the feed-only
 * ones (empty state, channel, ad info, flow ad, offer) stay unset.
 */
fun VideoItem.toVideoItemData(): VideoItemData = VideoItemData(
    code, publisherUid, publisherName, publisherAvatar, isFollowed, type, isValid, ab, pvId,
    basicInfo, videoInfo, shareInfo, null, null, null, null, topics, null
)
