/*
 * Turns a code-redemption API response into a RewardData, or into a Kotlin failure carrying a
 * BusinessException when the response code is not zero. On success it copies the balance, reward
 * counts, watch-video limit and ad details from the payload. It then preselects the first
 * available count when the balance can cover it.
 */
package app.mapper;

import app.coroutines.JavaBridges;

import kotlin.ResultKt;

import kotlin.Result;

import kotlin.collections.CollectionsKt;

import reward.data.RewardInfoEntity;

import java.util.ArrayList;

import com.albevo.music.foundation.http.BusinessException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import repository.ApiResponse;

import reward.RewardData;

public final class CodeRedeemMapper implements Function1 {
    public final String code;
    public final String username;

    public CodeRedeemMapper(String code, String username) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(username, "username");
        this.code = code;
        this.username = username;
    }

    public final Object map(ApiResponse<RewardInfoEntity> apiResponse) {
        Object rewardData;
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // Any non-zero code ends here with the server's code and message; the data payload is not
        // read, so it may be null.
        if (apiResponse.getCode() != 0) {
            return ResultKt.createFailure(new BusinessException(apiResponse.getCode(), apiResponse.getMessage()));
        }
        String str = this.code;
        String str2 = this.username;
        // From here the data, its ad info and its param ext are dereferenced without checks, so
        // each must be non-null on a zero code.
        int balance = apiResponse.getData().getRoseCoinCnt();
        Iterable counts = apiResponse.getData().getRewardRoseList();
        ArrayList mapped = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(counts, 10));
        for (Object next : (Iterable<Object>) counts) {
            RewardInfoEntity.Count it = (RewardInfoEntity.Count) next;
            mapped.add(new RewardData.RewardCount(it.getId(), it.getCnt()));
        }
        int limit = apiResponse.getData().getWatchVideoRoseCnt();
        String adScene = apiResponse.getData().getAdInfo().getScene();
        String adUnitId = apiResponse.getData().getAdInfo().getAdId();
        String adGroupId = apiResponse.getData().getAdInfo().getAdGroupId();
        String adTaskType = apiResponse.getData().getAdInfo().getParamExt().getTaskType();
        String adTid = apiResponse.getData().getAdInfo().getParamExt().getTid();
        // Only reward status 2 counts as redeemed; any other value gives false.
        boolean redeemed = apiResponse.getData().getRewardStatus() == 2;
        RewardData rewardData2 = new RewardData(str, str2, redeemed, balance, mapped, limit, adUnitId, adGroupId, adScene, adTaskType, adTid, 32);
        // Example: a balance of 50 with a first count of 30 returns a copy with that count
        // selected; a balance of 20, or an empty list, returns rewardData2 unchanged.
        if (CollectionsKt.any(rewardData2.getAvailableRewardCount()) && rewardData2.getBalance() >= ((RewardData.RewardCount) rewardData2.getAvailableRewardCount().get(0)).getCount()) {
            rewardData = RewardData.copyWithSelected(rewardData2, (RewardData.RewardCount) rewardData2.getAvailableRewardCount().get(0));
        } else {
            rewardData = rewardData2;
        }
        return rewardData;
    }

    @Override
    public final Object invoke(Object obj) {
        return JavaBridges.boxResult(map((ApiResponse) obj));
    }
}
