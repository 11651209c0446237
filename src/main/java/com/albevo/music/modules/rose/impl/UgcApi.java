package com.albevo.music.modules.rose.impl;

import app.annotations.c_2;
import app.annotations.e_2;
import app.annotations.o_2;

import kotlin.coroutines.Continuation;

import repository.ApiResponse;
import repository.CallbackResponse;

/**
 * Like, dislike, follow and unfollow endpoints. Each takes one named parameter: contentCode for
 * content actions and uid for user actions. Parameter names are case-sensitive.
 */
public interface UgcApi {

    @o_2("/content/like")
    @e_2
    Object likeVideo(@c_2("contentCode") String contentCode, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @o_2("/content/dislike")
    @e_2
    Object unLikeVideo(@c_2("contentCode") String contentCode, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @o_2("/me/follow")
    @e_2
    Object follow(@c_2("uid") String uid, Continuation<? super ApiResponse<CallbackResponse>> continuation);

    @o_2("/me/cancelFollow")
    @e_2
    Object unFollow(@c_2("uid") String uid, Continuation<? super ApiResponse<CallbackResponse>> continuation);
}
