/*
 * Declares the publish module's HTTP endpoints as a Retrofit interface whose methods are Kotlin
 * suspend functions seen from Java. Each method takes a Continuation as its last parameter,
 * returns Object, and delivers the decoded body wrapped in ApiResponse. The form-encoded methods
 * send every value as a String field, so callers must turn numbers and lists into text before
 * calling.
 */
package com.albevo.music.modules.publish.repository;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

import app.publish.model.ContentGuideDialogModel;
import app.publish.model.PublishTagResultModel;
import app.publish.model.PublishTopicResultModel;
import app.publish.model.VideoItemData;
import app.publish.model.VideoStsModel;
import app.publish.model.OssTokenModel;

import publish3.TaskMetaList;

import repository.ApiResponse;

import kotlin.coroutines.Continuation;

public interface PostApi {
    /**
     * Both topic calls send an empty POST body and decode into the same PublishTopicResultModel;
     * they differ only in the path.
     */
    @POST("/Topic/TopicList")
    Object getPublishTopic(Continuation<? super ApiResponse<PublishTopicResultModel>> continuation);

    @POST("/Topic/TopicConfig")
    Object getPublishTopicConfig(Continuation<? super ApiResponse<PublishTopicResultModel>> continuation);

    /**
     * Tags and topics each travel as a single String field, so a caller holding a list has to join
     * it into one string first.
     */
    @FormUrlEncoded
    @POST("/Me/saveVideo")
    Object saveVideo(
            @Field("title") String title,
            @Field("description") String description,
            @Field("coverPath") String coverPath,
            @Field("sourceType") String sourceType,
            @Field("tags") String tags,
            @Field("topics") String topics,
            Continuation<? super ApiResponse<VideoItemData>> continuation);

    /* 视频上传token */
    @FormUrlEncoded
    @POST("/Sts/GetVideoSts")
    Object getVideoUploadSts(
            @Field("title") String title,
            @Field("fileName") String fileName,
            @Field("contentCode") String contentCode,
            @Field("isTransCode") String isTransCode,
            @Field("fileSize") String fileSize,
            @Field("height") String height,
            @Field("width") String width,
            @Field("duration") String duration,
            @Field("fileMd5") String fileMd5,
            Continuation<? super ApiResponse<VideoStsModel>> continuation);

    /**
     * Uses the same /Sts prefix as getVideoUploadSts but sends only sourceType and decodes into
     * OssTokenModel instead of VideoStsModel.
     */
    @FormUrlEncoded
    @POST("/Sts/SourceSts")
    Object getUploadSts(
            @Field("sourceType") String sourceType,
            Continuation<? super ApiResponse<OssTokenModel>> continuation);

    /* 标签 */
    @POST("/Home/GetTag")
    Object getPublishTags(Continuation<? super ApiResponse<PublishTagResultModel>> continuation);

    @POST("/ContentIncentive/TaskList")
    Object getPublishTaskList(Continuation<? super ApiResponse<TaskMetaList>> continuation);

    @POST("/Window/ContentPostGuide")
    Object contentPostGuide(Continuation<? super ApiResponse<ContentGuideDialogModel>> continuation);
}
