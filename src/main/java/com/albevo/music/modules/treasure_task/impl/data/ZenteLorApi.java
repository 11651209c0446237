/*
 * Declares Retrofit POST calls for chest tasks: looking up, initialising and receiving a chest
 * reward by id, settling a video task, and a sidebar chest coin request, each yielding an
 * ApiResponse of the stated entity.
 */
package com.albevo.music.modules.treasure_task.impl.data;

import app.treasure.repo.ChestEntity;
import app.treasure.repo.InitChestEntity;
import app.treasure.repo.ReceiveChestRewardEntity;

import kotlin.coroutines.Continuation;

import repository.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import reward2.BoxConfig;

/**
 * Every method takes a Kotlin Continuation last and returns Object, the form Retrofit runs as a
 * suspend function, so calls must come from a coroutine; paths starting with "/" resolve from the
 * base URL's host root.
 */
public interface ZenteLorApi {

    public static final int ZERO = 0;

    @FormUrlEncoded
    @POST("/task/getChestById")
    Object chestInfo(@Field("id") String id, Continuation<? super ApiResponse<ChestEntity>> continuation);

    @FormUrlEncoded
    @POST("/ImpressForVideo/Settle")
    Object impressForVideoSettle(@Field("task_type") String taskType, @Field("tid") String tid, Continuation<? super ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/task/initChest")
    Object initChest(@Field("id") String id, Continuation<? super ApiResponse<InitChestEntity>> continuation);

    @FormUrlEncoded
    @POST("/task/receiveChestReward")
    Object receiveChestReward(@Field("id") String id, Continuation<? super ApiResponse<ReceiveChestRewardEntity>> continuation);

    @POST("/Task/SendSidebarChestCoin")
    Object sendSidebarChestCoin(Continuation<? super ApiResponse<BoxConfig>> continuation);
}
