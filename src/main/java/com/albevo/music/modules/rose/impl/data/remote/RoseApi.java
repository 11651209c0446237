/*
 * Retrofit service for rose rewards, rose coin history and ad-watch settlement; every method is a
 * suspend function returning an ApiResponse, and all of them except myRose send form-encoded
 * fields.
 */
package com.albevo.music.modules.rose.impl.data.remote;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import app.rose.remote.AdSettleEntity;

import kotlin.coroutines.Continuation;

import repository.ApiResponse;

import reward.data.CoinListEntity;
import reward.data.MyRoseEntity;
import reward.data.RewardInfoEntity;

public interface RoseApi {

    @POST("/Reward/GetRewardInfo")
    @FormUrlEncoded
    Object getRewardInfo(@Field("content_code") String contentCode, Continuation<? super ApiResponse<RewardInfoEntity>> continuation);

    /**
     * Typed as ApiResponse<Object>, so callers get no specific payload type for this call or for
     * receiveRoseReward.
     */
    @POST("/Reward/RewardWork")
    @FormUrlEncoded
    Object rewardWork(@Field("content_code") String contentCode, @Field("reward_id") String rewardId, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Paged listing: page and page_size are sent as integers alongside the uid.
     */
    @POST("/RoseCoin/RoseCoinList")
    @FormUrlEncoded
    Object roseCoinList(@Field("uid") String uid, @Field("page") int page, @Field("page_size") int pageSize, Continuation<? super ApiResponse<CoinListEntity>> continuation);

    @POST("/RoseCoin/MyRose")
    Object myRose(Continuation<? super ApiResponse<MyRoseEntity>> continuation);

    @POST("/RoseCoin/ReceiveRoseReward")
    @FormUrlEncoded
    Object receiveRoseReward(@Field("task_type") String taskType, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Sends the task type together with tid and returns an AdSettleEntity.
     */
    @POST("/ImpressForVideo/Settle")
    @FormUrlEncoded
    Object impressForVideoSettle(@Field("task_type") String taskType, @Field("tid") String tid, Continuation<? super ApiResponse<AdSettleEntity>> continuation);
}
