/*
 * Declares Retrofit endpoints for the video feed, video details, topics, blocking, content
 * deletion, comments and a daily task progress call. Each method is a Kotlin suspend function seen
 * from Java: the trailing Continuation receives the ApiResponse, and the returned Object is either
 * the result or the coroutine suspension marker. Every request is a form-encoded POST whose @Field
 * names become the keys of the request body.
 */
package com.albevo.music.modules.video.impl.repository;

import app.content.model.TopicHeaderData;
import app.content.model.CommentList;
import app.content.model.CommentSendResult;
import app.content.model.VideoDetail;
import app.content.model.VideoListData;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import repository.ApiResponse;
import repository.CallbackResponse;

public interface VideoFeedApi {

    /**
     * lastId and limit go out as int form fields next to channel. The response is the same
     * VideoListData type that topicFeed returns.
     */
    @POST("/home/videoFeed")
    @FormUrlEncoded
    Object videoFeed(@Field("channel") String channel, @Field("lastId") int lastId, @Field("limit") int limit, Continuation<? super ApiResponse<VideoListData>> continuation);

    @POST("/content/playReport")
    @FormUrlEncoded
    Object playReport(@Field("playData") String playData, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @POST("/content/videoDetail")
    @FormUrlEncoded
    Object videoDetail(@Field("contentCode") String contentCode, Continuation<? super ApiResponse<VideoDetail>> continuation);

    /**
     * Uses the same lastId and limit fields as videoFeed, but sends topicId in place of channel.
     * Both return VideoListData, so a caller can show either result through the same list code.
     */
    @POST("/Topic/TopicFeed")
    @FormUrlEncoded
    Object topicFeed(@Field("topicId") String topicId, @Field("lastId") int lastId, @Field("limit") int limit, Continuation<? super ApiResponse<VideoListData>> continuation);

    @POST("/Topic/TopicDetail")
    @FormUrlEncoded
    Object topicDetail(@Field("topicId") String topicId, Continuation<? super ApiResponse<TopicHeaderData>> continuation);

    /**
     * addBlack and removeBlack send the same objectId and type pair, and only the path differs
     * between them.
     */
    @POST("/Me/AddBlack")
    @FormUrlEncoded
    Object addBlack(@Field("objectId") String objectId, @Field("type") String type, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @POST("/Me/RemoveBlack")
    @FormUrlEncoded
    Object removeBlack(@Field("objectId") String objectId, @Field("type") String type, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @POST("/me/delContent")
    @FormUrlEncoded
    Object delete(@Field("contentCode") String contentCode, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    // 评论、子评论回复、评论点赞、评论点赞取消
    @POST("/comment/commentList")
    @FormUrlEncoded
    Object videoParentCommentList(@Field("lastId") int lastId,
                                  @Field("limit") int limit,
                                  @Field("contentCode") String contentCode,
                                  Continuation<? super ApiResponse<CommentList>> continuation);

    /**
     * Unlike videoParentCommentList, this sends lastId as a String and adds a pid field alongside
     * contentCode.
     */
    @POST("/comment/childCommentList")
    @FormUrlEncoded
    Object videoChildCommentList(@Field("lastId") String lastId,
                                 @Field("limit") int limit,
                                 @Field("contentCode") String contentCode,
                                 @Field("pid") String pid,
                                 Continuation<? super ApiResponse<CommentList>> continuation);

    /**
     * Praise and unPraise each take only the commentId, and each goes to its own path.
     */
    @POST("/comment/praise")
    @FormUrlEncoded
    Object videoCommentPraise(@Field("commentId") String commentId,
                              Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @POST("/comment/unPraise")
    @FormUrlEncoded
    Object videoCommentUnPraise(@Field("commentId") String commentId,
                                Continuation<? super ApiResponse<CallbackResponse>> continuation);

    /**
     * This is the only call here that returns a CommentSendResult. Every other write returns a
     * plain CallbackResponse.
     */
    @POST("/comment/addComment")
    @FormUrlEncoded
    Object sendComment(@Field("text") String text,
                       @Field("contentCode") String contentCode,
                       @Field("commentId") String commentId,
                       Continuation<? super ApiResponse<CommentSendResult>> continuation);

    @POST("/comment/delComment")
    @FormUrlEncoded
    Object delComment(@Field("commentId") String commentId,
                      Continuation<? super ApiResponse<CallbackResponse>> continuation);

    /**
     * Sends only a taskType to the daily task progress path and returns a plain CallbackResponse.
     */
    @POST("/task/DailyTaskProgress")
    @FormUrlEncoded
    Object extraSendShareReward(@Field("taskType") String taskType,
                                Continuation<? super ApiResponse<CallbackResponse>> continuation);
}
