package app.content.model

// Kotlin copy forms of the model classes: a copy with the named fields replaced and every other
// field kept.

fun CommentItem.copy(
    commentId: String? = this.commentId,
    text: String? = this.text,
    uid: String? = this.uid,
    publishDate: String? = this.publishDate,
    isPraised: Int = this.isPraised,
    praiseNum: String? = this.praiseNum,
    nickname: String? = this.nickname,
    avatarSmall: String? = this.avatarSmall,
    replyNum: String? = this.replyNum,
    targetInfo: TargetInfo? = this.targetInfo,
    type: CommentType? = this.type,
    pUID: String? = this.getPUID(),
    pCommentID: String? = this.getPCommentID(),
    interactionState: FoldState? = this.interactionState,
): CommentItem = CommentItem(
    commentId, text, uid, publishDate, isPraised, praiseNum, nickname, avatarSmall, replyNum,
    targetInfo, type, pUID, pCommentID, interactionState
)

fun BasicInfo.copy(
    isLiked: Int = this.isLiked,
    description: String = this.description,
    likes: String = this.likes,
    title: String = this.title,
    comments: String = this.comments,
): BasicInfo = BasicInfo(isLiked, description, likes, title, comments)

fun VideoItemData.copy(
    code: String? = this.code,
    isFollowed: Int? = this.isFollowed,
    basicInfo: BasicInfo? = this.basicInfo,
    channel: String? = this.channel,
    offerRandom: String? = this.offerRandom,
    pvId: String? = this.pvId,
): VideoItemData =
    // Mask 0x1DDEE keeps every field but these five from this item; pvId is set after.
    VideoItemData.`copy$default`(this, code, isFollowed, basicInfo, channel, offerRandom, 0x1DDEE)
        .let { if (pvId == this.pvId) it else it.withPvId(pvId) }

fun VideoListData.copy(
    lastId: Int = this.lastId,
    videoList: List<VideoItemData> = this.videoList,
): VideoListData = VideoListData(lastId, videoList)

/** The id of the comment this one replies to. */
val CommentItem.pCommentId: String get() = getPCommentID()

fun CommentList.copy(
    lastId: Int = this.lastId,
    list: List<CommentItem> = this.list,
): CommentList = CommentList(lastId, list)
