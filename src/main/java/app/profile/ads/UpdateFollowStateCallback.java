/*
 * Applies one user's follow change to the loaded video list. Given a uid and a FollowState, it
 * rebuilds the item list and replaces each item whose publisher matches and whose stored follow
 * code differs. It then pushes the rebuilt wrapper to the view model, but only if some item
 * changed.
 */
package app.profile.ads;

import app.content.model.VideoItemData;
import app.profile.model2.ProfileMultiItem;
import app.profile.model2.ProfileVideoListModelWrapper;
import com.albevo.music.modules.profile.ui.video.ProfileVideoViewModel;
import follow.FollowState;
import follow.FollowStateKt;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateFollowStateCallback extends Lambda implements Function2 {
    public final ProfileVideoViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        FollowState followState = (FollowState) obj2;
        // Both arguments are required; a null uid or state throws before the list is read.
        Intrinsics.checkNotNullParameter(str, "uid");
        Intrinsics.checkNotNullParameter(followState, "followState");
        ProfileVideoListModelWrapper pageState = viewModel.getVideoListWrapper();
        ProfileVideoListModelWrapper profileVideoListModelWrapper = null;
        boolean z10 = false;
        // With no loaded wrapper there is nothing to update, and setPageState is not called.
        if (pageState != null) {
            Iterable<ProfileMultiItem> iterable = pageState.itemList;
            // Presizes to the list's size when itemList is a Collection, and to 10 otherwise.
            ArrayList<ProfileMultiItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ProfileMultiItem profileMultiItem : iterable) {
                VideoItemData videoItemData = profileMultiItem.videoItemData;
                // uid is non-null, so areEqual fails for ad items without video data, and
                // videoItemData is non-null in the second check. Example: items by u1 with code 0,
                // given a FollowState that codes to 1, are replaced. Items already at 1 are added
                // unchanged.
                if (Intrinsics.areEqual(videoItemData != null ? videoItemData.getPublisherUid() : null, str)
                        && profileMultiItem.videoItemData.getIsFollowedInt() != FollowStateKt.toCode(followState)) {
                    z10 = true;
                    // The matching item is replaced in the new list by a copy built with the new
                    // follow code.
                    profileMultiItem = ProfileMultiItem.copy(profileMultiItem, VideoItemData.copy$default(profileMultiItem.videoItemData, null, FollowStateKt.toCode(followState), null, null, null, 262127), null, 2);
                }
                list.add(profileMultiItem);
            }
            profileVideoListModelWrapper = ProfileVideoListModelWrapper.copy$default(pageState, list);
        }
        // The wrapper is rebuilt either way, but it is pushed only when at least one item changed.
        if (z10) {
            viewModel.setPageState(profileVideoListModelWrapper);
        }
        return Unit.INSTANCE;
    }

    public UpdateFollowStateCallback(ProfileVideoViewModel profileVideoViewModel) {
        super(2);
        this.viewModel = profileVideoViewModel;
    }
}
