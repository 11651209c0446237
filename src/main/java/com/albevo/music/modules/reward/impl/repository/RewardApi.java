/*
 * Retrofit service for the coin reward endpoints; each method is a Kotlin suspend function that
 * returns an ApiResponse envelope.
 */
package com.albevo.music.modules.reward.impl.repository;

import retrofit2.http.GET;
import retrofit2.http.POST;

import app.reward2.InitialRewardInfo;
import app.reward2.RewardInfo;

import kotlin.coroutines.Continuation;

import repository.ApiResponse;

public interface RewardApi {

    @GET("/coin/getPackageInfo")
    Object getRewardInfo(Continuation<? super ApiResponse<InitialRewardInfo>> continuation);

    /**
     * A POST with no body fields.
     */
    @POST("/coin/sendCoinByWatchVideo")
    Object sendCoin(Continuation<? super ApiResponse<RewardInfo>> continuation);
}
