package com.albevo.music.modules.reward.impl.repository;

import app.annotations.f;
import app.annotations.o_2;

import app.reward2.InitialRewardInfo;
import app.reward2.RewardInfo;

import kotlin.coroutines.Continuation;

import repository.ApiResponse;

/**
 * Endpoint paths are relative, and each method's continuation receives an ApiResponse wrapping
 * that call's entity type.
 */
public interface RewardApi {

    @f("/coin/getPackageInfo")
    Object getRewardInfo(Continuation<? super ApiResponse<InitialRewardInfo>> continuation);

    @o_2("/coin/sendCoinByWatchVideo")
    Object sendCoin(Continuation<? super ApiResponse<RewardInfo>> continuation);
}
