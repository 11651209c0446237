/*
 * Declares Retrofit endpoints for editing the current user's profile. Each is a form-encoded POST
 * written as a compiled Kotlin suspend function: the trailing Continuation receives the
 * ApiResponse, and the Object return can be the coroutine suspension marker. Bio, birthday, gender
 * and nickname all post to /Me/Edit with exactly one form field each, so each call changes one
 * attribute. The avatar call sends a path, and getUploadSts fetches an OssTokenModel for a source
 * type.
 */
package com.albevo.music.modules.profile.ui.update.repository;

import kotlin.coroutines.Continuation;

import app.oss.OssTokenModel;

import profile2.FilePaths;

import repository.ApiResponse;
import repository.CallbackResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UpdateUserApi {
    @POST("/Me/avatar")
    @FormUrlEncoded
    Object updateAvatar(@Field("path") String path, Continuation<? super ApiResponse<FilePaths>> continuation);

    @POST("/Me/Edit")
    @FormUrlEncoded
    Object updateBio(@Field("sign") String sign, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @POST("/Me/Edit")
    @FormUrlEncoded
    Object updateBirthday(@Field("birthday") String birthday, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    /**
     * Gender is an int, and Retrofit writes it into the form body as its decimal text.
     */
    @POST("/Me/Edit")
    @FormUrlEncoded
    Object updateGender(@Field("gender") int gender, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @POST("/Me/Edit")
    @FormUrlEncoded
    Object updateNickName(@Field("nickname") String nickname, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @POST("/Sts/SourceSts")
    @FormUrlEncoded
    Object getUploadSts(@Field("sourceType") String sourceType, Continuation<? super ApiResponse<OssTokenModel>> continuation);
}
