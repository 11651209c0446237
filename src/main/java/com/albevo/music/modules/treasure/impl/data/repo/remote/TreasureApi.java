package com.albevo.music.modules.treasure.impl.data.repo.remote;

import kotlin.coroutines.Continuation;

import app.task2.AdSettleEntity;
import app.task2.UpdateEntity;

import app.annotations.c_2;
import app.annotations.e_2;
import app.annotations.o_2;

import repository.ApiResponse;

/**
 * All four calls take the continuation last. chestProgress and getInfo both deliver
 * ApiResponse<UpdateEntity>.
 */
public interface TreasureApi {

    /**
     * 寶箱、激勵視頻任務頁信息
     */
    @o_2("/Chest/ChestProgress")
    Object chestProgress(Continuation<? super ApiResponse<UpdateEntity>> continuation);

    /**
     * 獲得金幣
     */
    @e_2
    @o_2("/Chest/GetReward")
    Object getReward(@c_2("id") String id, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 看广告流程结束后调用
     */
    @e_2
    @o_2("/ImpressForVideo/Settle")
    Object impressForVideoSettle(@c_2("task_type") String task_type, @c_2("tid") String tid, Continuation<? super ApiResponse<AdSettleEntity>> continuation);

    /**
     * 寶箱
     */
    @o_2("/Chest/GetInfo")
    Object getInfo(Continuation<? super ApiResponse<UpdateEntity>> continuation);

}
