/*
 * Declares the profile HTTP endpoints as a Retrofit interface in which every method is a
 * form-encoded POST whose body fields come from its @Field parameters. Each method takes a Kotlin
 * Continuation as its last argument, so Kotlin callers see it as a suspend function that resumes
 * with an ApiResponse wrapping the decoded payload. The paths under /Me take no uid, while those
 * under /Other add a uid field ahead of the same paging fields.
 */
package com.albevo.music.modules.profile.repository;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import java.util.List;

import repository.ApiResponse;

import profile.model.FollowList;
import profile.model.ProfileEntity;
import profile.model.ProfileVideoList;
import profile.model.TypedDescription;

public interface ProfileApi {
    int BEGIN = begin();

    static int begin() {
        return 0;
    }

    @FormUrlEncoded
    @POST("/Me/Profile")
    Object meProfile(@Field("uid") String uid, Continuation<? super ApiResponse<ProfileEntity>> continuation);

    /**
     * Video lists page with an int lastId plus limit, whereas the follow and fan lists send lastId
     * as a String, so callers must keep the two cursor types apart.
     */
    @FormUrlEncoded
    @POST("/Me/Opuses")
    Object meOpuses(@Field("lastId") int lastId, @Field("limit") int limit, Continuation<? super ApiResponse<ProfileVideoList>> continuation);

    @FormUrlEncoded
    @POST("/Me/LikeList")
    Object meLikeList(@Field("lastId") int lastId, @Field("limit") int limit, Continuation<? super ApiResponse<ProfileVideoList>> continuation);

    @FormUrlEncoded
    @POST("/Me/FollowList")
    Object meFollowList(@Field("lastId") String lastId, @Field("limit") int limit, Continuation<? super ApiResponse<FollowList>> continuation);

    @FormUrlEncoded
    @POST("/Me/FansList")
    Object meFansList(@Field("lastId") String lastId, @Field("limit") int limit, Continuation<? super ApiResponse<FollowList>> continuation);

    @FormUrlEncoded
    @POST("/Other/Info")
    Object otherInfo(@Field("uid") String uid, Continuation<? super ApiResponse<ProfileEntity>> continuation);

    @FormUrlEncoded
    @POST("/Other/Opuses")
    Object otherOpuses(@Field("uid") String uid, @Field("lastId") int lastId, @Field("limit") int limit, Continuation<? super ApiResponse<ProfileVideoList>> continuation);

    @FormUrlEncoded
    @POST("/Other/LikeList")
    Object otherLikeList(@Field("uid") String uid, @Field("lastId") int lastId, @Field("limit") int limit, Continuation<? super ApiResponse<ProfileVideoList>> continuation);

    @FormUrlEncoded
    @POST("/Other/FollowList")
    Object otherFollowList(@Field("uid") String uid, @Field("lastId") String lastId, @Field("limit") int limit, Continuation<? super ApiResponse<FollowList>> continuation);

    @FormUrlEncoded
    @POST("/Other/FansList")
    Object otherFansList(@Field("uid") String uid, @Field("lastId") String lastId, @Field("limit") int limit, Continuation<? super ApiResponse<FollowList>> continuation);

    /**
     * addBlack and removeBlack send the same objectId and type fields and differ only in path; the
     * response body is typed as Object, so callers get no typed payload back.
     */
    @FormUrlEncoded
    @POST("/Me/AddBlack")
    Object addBlack(@Field("objectId") String objectId, @Field("type") String type, Continuation<? super ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/Me/RemoveBlack")
    Object removeBlack(@Field("objectId") String objectId, @Field("type") String type, Continuation<? super ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/Me/UserReport")
    Object userReport(@Field("type") String type, @Field("uid") String uid, @Field("desc") String desc, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * This path sits under /home rather than /Me or /Other, and it returns a List of
     * TypedDescription for the given type rather than a single object.
     */
    @FormUrlEncoded
    @POST("/home/getReportConfig")
    Object getReportReason(@Field("type") String type, Continuation<? super ApiResponse<List<TypedDescription>>> continuation);
}
