/*
 * Maps one page of a follow-list API response into a follows list wrapper, placed after the users
 * of an earlier page held in header. Each user becomes a model whose follow flag and follow-button
 * visibility depend on the isSelf and showAll flags and on the signed-in account in
 * AppHelper.userInfo.
 */
package mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import repository.ApiResponse;

import profile.model.FollowList;
import profile.model.FollowUser;

import app.profile.model2.FollowsListModel;
import app.profile.model2.FollowsListModelWrapper;
import app.profile.model2.FollowsModel;

import app.publish.error.CodedError;

import app.di.AppHelper;

public final class ItemListMapper implements Function1<ApiResponse<FollowList>, FollowsListModelWrapper> {
    public final boolean isSelf;
    public final boolean showAll;
    public final FollowsListModelWrapper header;

    public ItemListMapper(boolean isSelf, boolean showAll, FollowsListModelWrapper header) {
        this.isSelf = isSelf;
        this.showAll = showAll;
        this.header = header;
    }

    @NonNull
    @Override
    public FollowsListModelWrapper invoke(@NonNull ApiResponse<FollowList> responseApiResponse) {
        Intrinsics.checkNotNullParameter(responseApiResponse, "response");
        if (responseApiResponse.getCode() == 0 && responseApiResponse.getData() != null) {
            Iterable<FollowUser> items = responseApiResponse.getData().getList();
            List<FollowsModel> list;
            list = new ArrayList<>();
            for (final FollowUser item : items) {
                String uid = item.getUid();
                String nick = item.getNickname();
                String avatar = item.getAvatarSmall();
                boolean follow;

                // With showAll every user is marked followed; otherwise only those whose
                // isMutualFollow equals 1.
                follow = showAll || item.getIsMutualFollow() == 1;

                // The follow button is hidden on the viewer's own list and on the row for the
                // signed-in user; with no signed-in account the uid is compared with null.
                boolean showFollow = !isSelf && !Intrinsics.areEqual(item.getUid(),
                        AppHelper.userInfo != null ?
                                AppHelper.userInfo.uid : null);

                // Each model is stamped with the current time at the moment of mapping.
                list.add(new FollowsModel(uid, avatar, nick, follow, showFollow, System.currentTimeMillis()));
            }
            // hasMore depends only on this page being non-empty, and is taken before header users
            // are prepended.
            boolean hasMore = !list.isEmpty();
            if (header != null && header.followsListModel != null) {
                list.addAll(0, header.followsListModel.data);
            }
            return new FollowsListModelWrapper(new FollowsListModel(responseApiResponse.getData().getLastId(), list, hasMore), null, 2);
        } else {
            // A non-zero code and a missing data payload both produce this error wrapper.
            return new FollowsListModelWrapper(null, new CodedError(responseApiResponse.getCode(), responseApiResponse.getMessage()), 1);
        }
    }
}
