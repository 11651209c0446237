/*
 * Retrofit service for topic endpoints, each sent as POST. Every method is a Kotlin suspend
 * function seen from Java, so it takes a Continuation and returns Object, and it resumes with an
 * ApiResponse around the named model.
 */
package com.albevo.music.modules.topic.repository;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import repository.ApiResponse;

import topic.FeaturedListResultModel;
import topic.TopicItemResultModel;
import topic.TopicPageModel;
import topic.TopicRankListResultModel;

public interface TopicApi {

    @POST("/Topic/TopicHome")
    Object getTopicHome(Continuation<? super ApiResponse<TopicPageModel>> callback);

    @POST("/Topic/TopicList")
    Object getAllTopic(Continuation<? super ApiResponse<TopicItemResultModel>> callback);

    @POST("/Topic/FeaturedList")
    Object getFeaturedList(Continuation<? super ApiResponse<FeaturedListResultModel>> callback);

    @FormUrlEncoded
    @POST("/Topic/TopRank")
    Object getTopRankList(@Field("topicId") String topicId,
                          Continuation<? super ApiResponse<TopicRankListResultModel>> callback);
}
