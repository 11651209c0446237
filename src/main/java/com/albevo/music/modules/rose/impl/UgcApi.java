/*
 * Retrofit service for like, dislike, follow and unfollow actions; each sends one form-encoded
 * POST field and, as a suspend function, yields an ApiResponse of CallbackResponse.
 */
package com.albevo.music.modules.rose.impl;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import repository.ApiResponse;
import repository.CallbackResponse;

public interface UgcApi {

    /**
     * The content key is sent as the camelCase form field contentCode, unlike content_code in
     * RoseApi.
     */
    @POST("/content/like")
    @FormUrlEncoded
    Object likeVideo(@Field("contentCode") String contentCode, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @POST("/content/dislike")
    @FormUrlEncoded
    Object unLikeVideo(@Field("contentCode") String contentCode, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @POST("/me/follow")
    @FormUrlEncoded
    Object follow(@Field("uid") String uid, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @POST("/me/cancelFollow")
    @FormUrlEncoded
    Object unFollow(@Field("uid") String uid, Continuation<? super ApiResponse<CallbackResponse>> continuation);
}
