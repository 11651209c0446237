/*
 * Maps a paged coin-list response to a DetailsItemList of display rows plus the current page, or
 * to a failure with a BusinessException on a non-zero code. For type 1 the list may start with a
 * profile row and an Empty placeholder. Every type then gets one record row per coin entry, each
 * tagged with a numeric key.
 */
package app.mapper;

import app.coroutines.JavaBridges;

import kotlin.ResultKt;

import kotlin.Result;

import kotlin.collections.CollectionsKt;

import app.profile.model.DetailsItem;
import app.profile.model.DetailsItemList;
import app.profile.model.DetailsProfile;
import app.profile.model.DetailsRecord;

import reward.data.CoinListEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import com.albevo.music.foundation.http.BusinessException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import repository.ApiResponse;

import state.Empty;

public final class FeedMapper implements Function1 {
    public final int type;

    public FeedMapper(int i) {
        this.type = i;
    }

    public final Object map(ApiResponse<CoinListEntity> apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        ArrayList arrayList = new ArrayList();
        if (apiResponse.getCode() == 0) {
            // Only type 1 gets the header rows; a missing userInfo just skips the profile row.
            if (this.type == 1) {
                CoinListEntity.UserInfo userInfo = apiResponse.getData().getUserInfo();
                if (userInfo != null) {
                    String avatar = userInfo.getAvatarSmall();
                    String userNick = userInfo.getNickname();
                    long currentCredit = userInfo.getRoseCoinCnt();
                    int totalMemberCredit = apiResponse.getData().getRewardPeopleNumber();
                    DetailsProfile profile = new DetailsProfile(currentCredit, avatar, userNick, totalMemberCredit);
                    arrayList.add(new DetailsItem(profile, null, null, null, 14));
                }
                // Despite its name, empty ends up false exactly when rows are null or empty, so
                // the Empty row is added only when there are no records.
                boolean empty = true;
                Collection items = apiResponse.getData().getCoinData().getRows();
                if (items == null || items.isEmpty()) {
                    empty = false;
                }
                if (!empty) {
                    arrayList.add(new DetailsItem(null, null, Empty.INSTANCE, null, 11));
                }
            }
            int i = 0;
            Iterable records = apiResponse.getData().getCoinData().getRows();
            // Null rows add no record rows; getCoinData() itself is dereferenced without a check
            // and must be non-null.
            if (records != null) {
                ArrayList mapped = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(records, 10));
                Iterator it = records.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = i + 1;
                    // i goes negative only after Int overflow, which throwIndexOverflow turns into
                    // an exception.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CoinListEntity.Item item = (CoinListEntity.Item) next;
                    // A credit row keeps its coin positive and any other type is negated, so a
                    // coin of 5 gives 5 or -5. The key is type*20+i, so type 2's third row (i=2)
                    // gets 42.
                    mapped.add(new DetailsItem(null, new DetailsRecord(item.getSourceUserAvatar(), item.getSourceUserNickname(), (Intrinsics.areEqual(item.getType(), "credit") ? 1 : -1) * item.getCoin(), item.getType()), null, Integer.valueOf((this.type * 20) + i), 5));
                    i = nextIndex;
                }
                arrayList.addAll(mapped);
            }
            return new DetailsItemList(CollectionsKt.toList(arrayList), apiResponse.getData().getCoinData().getCurrentPage());
        }
        return ResultKt.createFailure(new BusinessException(apiResponse.getCode(), apiResponse.getMessage()));
    }

    @Override
    public final Object invoke(Object obj) {
        return JavaBridges.boxResult(map((ApiResponse) obj));
    }
}
