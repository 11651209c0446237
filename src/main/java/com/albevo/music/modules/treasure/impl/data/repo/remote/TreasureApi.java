/*
 * Retrofit service for the chest and reward-video endpoints. Each method ends in a Continuation,
 * so it is a Kotlin suspend function: a coroutine caller gets the ApiResponse directly, while the
 * Object return carries either the result or the coroutine suspension marker.
 */
package com.albevo.music.modules.treasure.impl.data.repo.remote;

import kotlin.coroutines.Continuation;

import app.task2.AdSettleEntity;
import app.task2.UpdateEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import repository.ApiResponse;

public interface TreasureApi {

    /**
     * 寶箱、激勵視頻任務頁信息
     */
    @POST("/Chest/ChestProgress")
    Object chestProgress(Continuation<? super ApiResponse<UpdateEntity>> continuation);

    /**
     * 獲得金幣
     */
    @FormUrlEncoded
    @POST("/Chest/GetReward")
    Object getReward(@Field("id") String id, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 看广告流程结束后调用
     */
    @FormUrlEncoded
    @POST("/ImpressForVideo/Settle")
    Object impressForVideoSettle(@Field("task_type") String task_type, @Field("tid") String tid, Continuation<? super ApiResponse<AdSettleEntity>> continuation);

    /**
     * 寶箱
     */
    @POST("/Chest/GetInfo")
    Object getInfo(Continuation<? super ApiResponse<UpdateEntity>> continuation);

}
