/*
 * Applies a like or unlike of one video to the loaded list, given the video's code and the new
 * liked flag. Each matching item whose liked state differs is replaced by a copy with the new flag
 * and a likes text recomputed by formatWealthValue. If any item changed, the view model gets the
 * new wrapper and then a ClearFetchingState reducer.
 */
package app.profile.ads;

import app.content.model.BasicInfo;
import app.content.model.VideoItemData;
import app.profile.model2.ProfileMultiItem;
import app.profile.model2.ProfileVideoListModelWrapper;
import app.profile2.ProfileUtilsKt;
import com.albevo.music.modules.profile.ui.video.ProfileVideoViewModel;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateLikeStateCallback extends Lambda implements Function2 {
    public final ProfileVideoViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        // Only the code is null-checked; a null flag has already thrown NullPointerException when
        // unboxed above.
        Intrinsics.checkNotNullParameter(str, "videoCode");
        ProfileVideoListModelWrapper pageState = viewModel.getVideoListWrapper();
        ProfileVideoListModelWrapper profileVideoListModelWrapper = null;
        boolean z10 = false;
        if (pageState != null) {
            Iterable<ProfileMultiItem> iterable = pageState.itemList;
            ArrayList<ProfileMultiItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ProfileMultiItem profileMultiItem : iterable) {
                VideoItemData videoItemData = profileMultiItem.videoItemData;
                // Ad items have a null code, which never equals the non-null videoCode, so they
                // pass through unchanged. The liked check compares isLiked == 1 with the new flag.
                // Example: an item with isLiked 1 given true is already current and kept; the same
                // item given false is updated.
                if (Intrinsics.areEqual(videoItemData != null ? videoItemData.getCode() : null, str)
                        && (profileMultiItem.videoItemData.getBasicInfoOrDefault().getIsLiked() == 1) != booleanValue) {
                    VideoItemData videoItemData2 = profileMultiItem.videoItemData;
                    // The likes text is recomputed from the current text and the new flag, and
                    // isLiked becomes 1 or 0.
                    profileMultiItem = ProfileMultiItem.copy(profileMultiItem, VideoItemData.copy$default(videoItemData2, null, null, BasicInfo.copy$default(videoItemData2.getBasicInfoOrDefault(), ProfileUtilsKt.formatWealthValue(profileMultiItem.videoItemData.getBasicInfoOrDefault().getLikes(), booleanValue), null, booleanValue ? 1 : 0, 13), null, null, 261631), null, 2);
                    z10 = true;
                }
                list.add(profileMultiItem);
            }
            profileVideoListModelWrapper = ProfileVideoListModelWrapper.copy$default(pageState, list);
        }
        // When no item changed, neither the page state nor the screen state is touched.
        if (z10) {
            ProfileVideoViewModel profileVideoViewModel = viewModel;
            profileVideoViewModel.setPageState(profileVideoListModelWrapper);
            ProfileVideoViewModel viewModel2 = viewModel;
            // Comes after setPageState, so the reducer reads the updated wrapper when it runs, and
            // the new state also has fetching false.
            viewModel2.reduceState(new ClearFetchingState(viewModel2));
        }
        return Unit.INSTANCE;
    }

    public UpdateLikeStateCallback(ProfileVideoViewModel profileVideoViewModel) {
        super(2);
        this.viewModel = profileVideoViewModel;
    }
}
