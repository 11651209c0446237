/*
 * Applies a like or unlike of one video, identified by its code, to the view model's video list.
 * Each matching item whose liked state differs from the new one is copied with an updated
 * BasicInfo: the like-count text is raised or lowered by one, and the liked flag is set to 1 or 0.
 * Items already in the requested state are left alone. Only if something changed is the new list
 * stored and the state reset to a fresh Refreshed.
 */
package app.galdevel;

import cache.AppUtils;
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.content.model.BasicInfo;
import app.content.model.VideoItemData;
import app.content.model.VideoListData;
import video.overlay.TimeAndCountFormatter;

public final class UpdateLikedStateAction extends Lambda<Unit> implements Function2<String, Boolean, Unit> {
    public final BaseGaldeVelViewModel viewModel;

    public UpdateLikedStateAction(BaseGaldeVelViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(String videoCode, Boolean likedState) {
        // Unboxing throws NullPointerException for a null likedState, before videoCode is checked
        // on the next line.
        boolean liked = likedState;
        Intrinsics.checkNotNullParameter(videoCode, "videoCode");
        boolean hasChange = false;
        VideoListData currentData = viewModel.getVideoListData();
        List videoList = currentData.getVideoList();
        Collection newList = new ArrayList(CollectionsKt.collectionSizeOrDefault(videoList, 10));
        Iterator iterator = videoList.iterator();

        while (iterator.hasNext()) {
            VideoItemData originVideo = (VideoItemData) iterator.next();
            VideoItemData newVideo;

            // Comparing with AppUtils.isLiked makes repeats harmless: a second like for an
            // already-liked video changes nothing and triggers no refresh.
            if (Intrinsics.areEqual(originVideo.getCode(), videoCode) && AppUtils.isLiked(originVideo) != liked) {
                BasicInfo basicInfo = originVideo.getBasicInfoOrDefault();
                // The count is held as text, so it is raised and lowered through
                // TimeAndCountFormatter rather than by arithmetic.
                String likes = originVideo.getBasicInfoOrDefault().getLikes();
                newVideo = VideoItemData.copy$default(originVideo, null, null, BasicInfo.copy$default(
                        basicInfo,
                        liked ? TimeAndCountFormatter.increaseCount(likes) : TimeAndCountFormatter.decreaseCount(1, likes),
                        null,
                        liked ? 1 : 0,
                        13
                ), null, null, 261631);
                hasChange = true;
            } else {
                newVideo = originVideo;
            }

            newList.add(newVideo);
        }

        VideoListData newData = VideoListData.copy$default(currentData, (List) newList, 1);
        if (hasChange) {
            viewModel.setVideoListData(newData);
            viewModel.reduceState((kotlin.jvm.functions.Function1) ResetStateReducerAlt.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
