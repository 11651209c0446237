package com.albevo.music.modules.video.impl.repository;

import app.content.model.TopicHeaderData;
import app.content.model.CommentList;
import app.content.model.CommentSendResult;
import app.content.model.VideoDetail;
import app.content.model.VideoListData;

import kotlin.coroutines.Continuation;

import app.annotations.c_2;
import app.annotations.e_2;
import app.annotations.o_2;

import repository.ApiResponse;
import repository.CallbackResponse;

/**
 * Every call ends with a continuation parameter and returns Object, which is how a suspend
 * function looks from Java.
 */
public interface VideoFeedApi {

    /**
     * Paged by lastId and limit. topicFeed and videoParentCommentList take the same int pair.
     */
    @o_2("/home/videoFeed")
    @e_2
    Object videoFeed(@c_2("channel") String channel, @c_2("lastId") int lastId, @c_2("limit") int limit, Continuation<? super ApiResponse<VideoListData>> continuation);

    /**
     * playData is a single String, so callers must serialize the whole report into it.
     */
    @o_2("/content/playReport")
    @e_2
    Object playReport(@c_2("playData") String playData, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @o_2("/content/videoDetail")
    @e_2
    Object videoDetail(@c_2("contentCode") String contentCode, Continuation<? super ApiResponse<VideoDetail>> continuation);

    @o_2("/Topic/TopicFeed")
    @e_2
    Object topicFeed(@c_2("topicId") String topicId, @c_2("lastId") int lastId, @c_2("limit") int limit, Continuation<? super ApiResponse<VideoListData>> continuation);

    @o_2("/Topic/TopicDetail")
    @e_2
    Object topicDetail(@c_2("topicId") String topicId, Continuation<? super ApiResponse<TopicHeaderData>> continuation);

    /**
     * removeBlack takes the same objectId and type pair as addBlack, so the pair used to add an
     * entry is needed to remove it.
     */
    @o_2("/Me/AddBlack")
    @e_2
    Object addBlack(@c_2("objectId") String objectId, @c_2("type") String type, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @o_2("/Me/RemoveBlack")
    @e_2
    Object removeBlack(@c_2("objectId") String objectId, @c_2("type") String type, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @o_2("/me/delContent")
    @e_2
    Object delete(@c_2("contentCode") String contentCode, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    // 评论、子评论回复、评论点赞、评论点赞取消
    @o_2("/comment/commentList")
    @e_2
    Object videoParentCommentList(@c_2("lastId") int lastId,
                                  @c_2("limit") int limit,
                                  @c_2("contentCode") String contentCode,
                                  Continuation<? super ApiResponse<CommentList>> continuation);

    /**
     * lastId is a String here but an int in videoParentCommentList, so callers cannot reuse one
     * cursor type for both lists.
     */
    @o_2("/comment/childCommentList")
    @e_2
    Object videoChildCommentList(@c_2("lastId") String lastId,
                                 @c_2("limit") int limit,
                                 @c_2("contentCode") String contentCode,
                                 @c_2("pid") String pid,
                                 Continuation<? super ApiResponse<CommentList>> continuation);

    @o_2("/comment/praise")
    @e_2
    Object videoCommentPraise(@c_2("commentId") String commentId,
                              Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @o_2("/comment/unPraise")
    @e_2
    Object videoCommentUnPraise(@c_2("commentId") String commentId,
                                Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @o_2("/comment/addComment")
    @e_2
    Object sendComment(@c_2("text") String text,
                       @c_2("contentCode") String contentCode,
                       @c_2("commentId") String commentId,
                       Continuation<? super ApiResponse<CommentSendResult>> continuation);

    @o_2("/comment/delComment")
    @e_2
    Object delComment(@c_2("commentId") String commentId,
                      Continuation<? super ApiResponse<CallbackResponse>> continuation);

    /**
     * The method name and the path differ. This sends only taskType, to /task/DailyTaskProgress.
     */
    @o_2("/task/DailyTaskProgress")
    @e_2
    Object extraSendShareReward(@c_2("taskType") String taskType,
                                Continuation<? super ApiResponse<CallbackResponse>> continuation);
}
