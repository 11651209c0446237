/*
 * Retrofit service with three POST calls. The Continuation as the last argument makes each call a
 * Kotlin suspend function that resumes with an ApiResponse wrapping the model.
 */
package com.albevo.music.modules.globaldialog;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import repository.ApiResponse;
import repository.CallbackResponse;

import calvivel.PushAdModel;
import calvivel.WindowModel;

public interface WindowApi {
    /**
     * Both arguments are sent as form-encoded fields, so callers pass them as strings.
     */
    @POST("/Window/Windows")
    @FormUrlEncoded
    Object getWindows(@Field("page") String page,
                      @Field("is_cold_start") String isColdStart,
                      Continuation<? super ApiResponse<WindowModel>> continuation2);

    @POST("/PushFeed/Push")
    Object getPushAdConfig(Continuation<? super ApiResponse<PushAdModel>> continuation);

    /**
     * The page argument is sent as the push_type field, and isSuccess as the integer is_success
     * field.
     */
    @POST("/PushFeed/Callback")
    @FormUrlEncoded
    Object callbackPushAd(@Field("push_type") String page,
                          @Field("is_success") int isSuccess,
                          Continuation<? super ApiResponse<CallbackResponse>> continuation2);
}
