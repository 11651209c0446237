package com.albevo.music.modules.profile.repository;

import httpannotations.FormEncoded;
import httpannotations.ParamName;
import httpannotations.PostPath;

import kotlin.coroutines.Continuation;

import java.util.List;

import repository.ApiResponse;

import profile.model.FollowList;
import profile.model.ProfileEntity;
import profile.model.ProfileVideoList;
import profile.model.TypedDescription;

/**
 * Suspend-style endpoint declarations. Each call is a form-encoded POST whose result arrives
 * through the trailing Continuation as an ApiResponse of the declared type, while the method
 * itself returns Object.
 */
public interface ProfileApi {
    int BEGIN = begin();

    static int begin() {
        return 0;
    }

    @FormEncoded
    @PostPath("/Me/Profile")
    Object meProfile(@ParamName("uid") String uid, Continuation<? super ApiResponse<ProfileEntity>> continuation);

    /**
     * Opuses and likes page by an int lastId plus limit. Follow and fan lists instead page by a
     * String lastId, so the two kinds of cursor are not interchangeable.
     */
    @FormEncoded
    @PostPath("/Me/Opuses")
    Object meOpuses(@ParamName("lastId") int lastId, @ParamName("limit") int limit, Continuation<? super ApiResponse<ProfileVideoList>> continuation);

    @FormEncoded
    @PostPath("/Me/LikeList")
    Object meLikeList(@ParamName("lastId") int lastId, @ParamName("limit") int limit, Continuation<? super ApiResponse<ProfileVideoList>> continuation);

    @FormEncoded
    @PostPath("/Me/FollowList")
    Object meFollowList(@ParamName("lastId") String lastId, @ParamName("limit") int limit, Continuation<? super ApiResponse<FollowList>> continuation);

    @FormEncoded
    @PostPath("/Me/FansList")
    Object meFansList(@ParamName("lastId") String lastId, @ParamName("limit") int limit, Continuation<? super ApiResponse<FollowList>> continuation);

    /**
     * The Other endpoints mirror the Me ones and put the target uid before the paging parameters.
     */
    @FormEncoded
    @PostPath("/Other/Info")
    Object otherInfo(@ParamName("uid") String uid, Continuation<? super ApiResponse<ProfileEntity>> continuation);

    @FormEncoded
    @PostPath("/Other/Opuses")
    Object otherOpuses(@ParamName("uid") String uid, @ParamName("lastId") int lastId, @ParamName("limit") int limit, Continuation<? super ApiResponse<ProfileVideoList>> continuation);

    @FormEncoded
    @PostPath("/Other/LikeList")
    Object otherLikeList(@ParamName("uid") String uid, @ParamName("lastId") int lastId, @ParamName("limit") int limit, Continuation<? super ApiResponse<ProfileVideoList>> continuation);

    @FormEncoded
    @PostPath("/Other/FollowList")
    Object otherFollowList(@ParamName("uid") String uid, @ParamName("lastId") String lastId, @ParamName("limit") int limit, Continuation<? super ApiResponse<FollowList>> continuation);

    @FormEncoded
    @PostPath("/Other/FansList")
    Object otherFansList(@ParamName("uid") String uid, @ParamName("lastId") String lastId, @ParamName("limit") int limit, Continuation<? super ApiResponse<FollowList>> continuation);

    /**
     * Blocking and unblocking take the same objectId and type pair, so a block is undone by
     * passing the same values to removeBlack.
     */
    @FormEncoded
    @PostPath("/Me/AddBlack")
    Object addBlack(@ParamName("objectId") String objectId, @ParamName("type") String type, Continuation<? super ApiResponse<Object>> continuation);

    @FormEncoded
    @PostPath("/Me/RemoveBlack")
    Object removeBlack(@ParamName("objectId") String objectId, @ParamName("type") String type, Continuation<? super ApiResponse<Object>> continuation);

    @FormEncoded
    @PostPath("/Me/UserReport")
    Object userReport(@ParamName("type") String type, @ParamName("uid") String uid, @ParamName("desc") String desc, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Served under /home rather than /Me or /Other. It returns the list of typed reasons for the
     * given report type.
     */
    @FormEncoded
    @PostPath("/home/getReportConfig")
    Object getReportReason(@ParamName("type") String type, Continuation<? super ApiResponse<List<TypedDescription>>> continuation);
}
