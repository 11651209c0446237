/*
 * Two-argument callback that takes a video code and the requested liked flag, then rewrites the
 * view model's result list so matching videos carry that like state and an adjusted like count. It
 * builds a new list next to the old one. Only when some item actually changed does it replace the
 * contents of viewModel.results in place and send the IdleStateAction effect, which yields
 * NavigateBack.
 */
package search.result;

import app.content.model.BasicInfo;
import app.content.model.VideoItemData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import com.albevo.music.modules.search.fragment.SearchResultViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class ToggleLikeAction extends Lambda implements Function2 {
    public final SearchResultViewModel viewModel;

    public ToggleLikeAction(SearchResultViewModel searchResultViewModel) {
        super(2);
        this.viewModel = searchResultViewModel;
    }

    @Override
    public final Object invoke(Object codeArg, Object likedArg) {
        String videoCode = (String) codeArg;
        boolean isLiked = ((Boolean) likedArg).booleanValue();
        Intrinsics.checkNotNullParameter(videoCode, "videoCode");
        ArrayList<VideoItemData> videos = this.viewModel.results;
        // Presized to the size of the list; every item, changed or not, is copied across in its
        // original order.
        ArrayList<VideoItemData> updatedVideos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
        boolean stateChanged = false;

        for (VideoItemData videoItem : videos) {
            if (Intrinsics.areEqual(videoItem.getCode(), videoCode)) {
                BasicInfo basicInfo = videoItem.getBasicInfo();
                // A missing BasicInfo counts as not liked. Only items whose current state differs
                // from the request are rewritten, so repeating the same toggle changes nothing and
                // sends no effect.
                boolean isStateDifferent = (basicInfo != null && basicInfo.getIsLiked() == 1) != isLiked;
                if (isStateDifferent) {
                    BasicInfo updatedBasicInfo = videoItem.getBasicInfoOrDefault();
                    BasicInfo currentBasicInfo = videoItem.getBasicInfoOrDefault();
                    String likesStr = currentBasicInfo.getLikes();
                    if (isLiked) {
                        Intrinsics.checkNotNullParameter(likesStr, "<this>");
                        try {
                            // Example: "999" becomes 1000 and is shown as "1.0K", while "12"
                            // becomes "13". A string that does not parse, such as one already in K
                            // form, throws, and the string is kept unchanged.
                            int likesInt = Integer.parseInt(likesStr) + 1;
                            likesStr = likesInt >= 1000 ? (likesInt / 1000.0f) + "K" : String.valueOf(likesInt);
                        } catch (Exception ignored) {
                        }
                    } else {
                        Intrinsics.checkNotNullParameter(likesStr, "<this>");
                        try {
                            // The count floors at zero, so "0" stays "0". A result of 1000 or more
                            // keeps the original string, so "1500" stays "1500".
                            int likesInt = Integer.parseInt(likesStr) - 1;
                            if (likesInt < 0) {
                                likesInt = 0;
                            }
                            if (likesInt < 1000) {
                                likesStr = String.valueOf(likesInt);
                            }
                        } catch (Exception exception) {
                            // Ignore exception if parsing fails
                        }
                    }
                    // The rewritten copy takes the place of the old item in the new list, with the
                    // new likes string and the liked flag set to 1 or 0.
                    videoItem = VideoItemData.copy$default(videoItem, null, null, BasicInfo.copy$default(updatedBasicInfo, likesStr, null, isLiked ? 1 : 0, 13), null, null, 261631);
                    stateChanged = true;
                }
            }
            updatedVideos.add(videoItem);
        }

        if (stateChanged) {
            // Clearing first is harmless because updatedVideos is a separate list. The same list
            // object is kept, so anyone holding the reference sees the new contents.
            this.viewModel.results.clear();
            ArrayList<VideoItemData> resultsList = this.viewModel.results;
            resultsList.addAll(updatedVideos);
            this.viewModel.sendEffect(IdleStateAction.INSTANCE);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
