package com.albevo.music.modules.topic.repository;

import app.annotations.FormEncoded;
import app.annotations.FormField;
import app.annotations.PostRequest;

import kotlin.coroutines.Continuation;

import repository.ApiResponse;

import topic.FeaturedListResultModel;
import topic.TopicItemResultModel;
import topic.TopicPageModel;
import topic.TopicRankListResultModel;

/**
 * Every endpoint is a POST whose result is delivered through the trailing continuation argument.
 */
public interface TopicApi {

    @PostRequest("/Topic/TopicHome")
    Object getTopicHome(Continuation<? super ApiResponse<TopicPageModel>> callback);

    @PostRequest("/Topic/TopicList")
    Object getAllTopic(Continuation<? super ApiResponse<TopicItemResultModel>> callback);

    @PostRequest("/Topic/FeaturedList")
    Object getFeaturedList(Continuation<? super ApiResponse<FeaturedListResultModel>> callback);

    /**
     * This is the only request with a body: topicId is sent as a form field.
     */
    @FormEncoded
    @PostRequest("/Topic/TopRank")
    Object getTopRankList(@FormField("topicId") String topicId,
                          Continuation<? super ApiResponse<TopicRankListResultModel>> callback);
}
