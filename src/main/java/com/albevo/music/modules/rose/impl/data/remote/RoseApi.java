package com.albevo.music.modules.rose.impl.data.remote;

import app.annotations.c_2;
import app.annotations.e_2;
import app.annotations.o_2;

import app.rose.remote.AdSettleEntity;

import kotlin.coroutines.Continuation;

import repository.ApiResponse;

import reward.data.CoinListEntity;
import reward.data.MyRoseEntity;
import reward.data.RewardInfoEntity;

/**
 * Rose reward endpoints. Parameter names here are snake_case (content_code), unlike contentCode in
 * UgcApi, so don't copy names across.
 */
public interface RoseApi {

    @o_2("/Reward/GetRewardInfo")
    @e_2
    Object getRewardInfo(@c_2("content_code") String contentCode, Continuation<? super ApiResponse<RewardInfoEntity>> continuation);

    @o_2("/Reward/RewardWork")
    @e_2
    Object rewardWork(@c_2("content_code") String contentCode, @c_2("reward_id") String rewardId, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * page and page_size select one page of a user's rose coin list.
     */
    @o_2("/RoseCoin/RoseCoinList")
    @e_2
    Object roseCoinList(@c_2("uid") String uid, @c_2("page") int page, @c_2("page_size") int pageSize, Continuation<? super ApiResponse<CoinListEntity>> continuation);

    @o_2("/RoseCoin/MyRose")
    Object myRose(Continuation<? super ApiResponse<MyRoseEntity>> continuation);

    @o_2("/RoseCoin/ReceiveRoseReward")
    @e_2
    Object receiveRoseReward(@c_2("task_type") String taskType, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Settles the ad impression identified by tid for the given task type.
     */
    @o_2("/ImpressForVideo/Settle")
    @e_2
    Object impressForVideoSettle(@c_2("task_type") String taskType, @c_2("tid") String tid, Continuation<? super ApiResponse<AdSettleEntity>> continuation);
}
