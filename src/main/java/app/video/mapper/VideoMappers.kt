package app.video.mapper

import app.content.model.BasicInfo
import app.content.model.TopicItem
import app.content.model.VideoInfo
import app.content.model.VideoItemData
import cache.AppUtils
import videodb.VideoEntity

// Conversions between a feed item and its cached row in the video table (videodb). Only the
// item's first video and first topic are kept in a row.

/** Turns a feed item into a row of the given channel. */
class VideoEntityMapper(private val channel: String) : (VideoItemData) -> VideoEntity {
    override fun invoke(item: VideoItemData): VideoEntity {
        val basic = item.basicInfoOrDefault
        val video = item.videoInfoOrPlaceholder.firstOrNull()
        return VideoEntity(
            item.codeOrEmpty,
            channel,
            item.publisherUidOrEmpty,
            item.publisherNameOrEmpty,
            item.publisherAvatarOrEmpty,
            item.isFollowedInt,
            item.type.toIntOrNull() ?: 0,
            item.isValidInt,
            item.abTagOrEmpty,
            item.pvIdOrEmpty,
            item.shareInfoOrEmpty,
            basic.description ?: "",
            basic.likes ?: "",
            basic.title ?: "",
            basic.comments ?: "",
            basic.isLiked,
            video?.url ?: "",
            video?.cover ?: "",
            video?.width ?: "",
            video?.height ?: "",
            video?.duration ?: "",
            AppUtils.getTopicId(item),
            item.topics?.firstOrNull()?.name ?: "",
            video?.newStandardUrl ?: "",
            video?.downloadUrl ?: "",
        )
    }
}

/** Turns a cached row back into a feed item. */
class VideoItemMapper {
    fun map(entity: VideoEntity): VideoItemData = VideoItemData(
        entity.code,
        entity.publisherUid,
        entity.publisherName,
        entity.publisherAvatar,
        entity.isFollowed,
        entity.type.toString(),
        entity.isValid,
        entity.abTest,
        entity.pvId,
        BasicInfo(entity.isLiked, entity.description, entity.likes, entity.title, entity.comments),
        listOf(
            VideoInfo(
                entity.url, entity.newStandardUrl, entity.downloadUrl, entity.cover,
                entity.width, entity.height, entity.duration
            )
        ),
        entity.shareInfo,
        null,
        entity.channel,
        null,
        null,
        if (entity.topicId.isEmpty()) null else listOf(TopicItem(entity.topicId, entity.topicName)),
        null,
    )
}
