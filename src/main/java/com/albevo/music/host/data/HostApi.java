/*
 * Retrofit interface declaring three GET endpoints; each method takes a Kotlin Continuation, the
 * form Retrofit runs as a suspending call, and delivers an ApiResponse around its typed body.
 */
package com.albevo.music.host.data;

import app.config3.InitData;

import app.config3.QuitWindowData;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

import repository.ApiResponse;

public interface HostApi {

    /**
     * As an interface field this is implicitly static and final, and it is set once to 0.
     */
    int startValue = computeStartValue();

    static int computeStartValue() {
        return 0;
    }

    @GET("/home/init")
    Object init(Continuation<? super ApiResponse<InitData>> continuation);

    @GET("/Window/GetQuitWindow")
    Object getQuitWindow(Continuation<? super ApiResponse<QuitWindowData>> continuation);

    @GET("/Window/GetQuitWindowReward")
    Object getQuitWindowReward(Continuation<? super ApiResponse<Object>> continuation);

}
