/*
 * Applies a follow-state change for one publisher to the view model's video list. It builds a new
 * list in which each video by that uid whose isFollowed code differs from the new state's code is
 * replaced by a copy carrying the new code. Other items are kept as they are. Only when at least
 * one item changed does it store the new list and reduce the state to a fresh Refreshed, so an
 * event that changes nothing triggers no update.
 */
package app.galdevel;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import follow.FollowState;
import follow.FollowStateKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.content.model.VideoItemData;
import app.content.model.VideoListData;

public final class UpdateFollowStateAction extends Lambda<Unit> implements Function2<String, FollowState, Unit> {
    public final BaseGaldeVelViewModel viewModel;

    public UpdateFollowStateAction(BaseGaldeVelViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(String uid, FollowState followState) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(followState, "followState");
        boolean hasChange = false;
        VideoListData currentData = viewModel.getVideoListData();
        List videoList = currentData.getVideoList();
        // Pre-sized to the source list when it is a Collection, otherwise to 10; the order of
        // items is kept.
        Collection newList = new ArrayList(CollectionsKt.collectionSizeOrDefault(videoList, 10));
        Iterator iterator = videoList.iterator();

        while (iterator.hasNext()) {
            VideoItemData originVideo = (VideoItemData) iterator.next();
            VideoItemData newVideo;
            // Skipping items whose code already matches keeps hasChange false when the event
            // repeats the current state, such as following an already-followed publisher.
            if (Intrinsics.areEqual(originVideo.getPublisherUid(), uid)
                    && !Intrinsics.areEqual(originVideo.getIsFollowed(), FollowStateKt.toCode(followState))) {
                newVideo = VideoItemData.copy$default(originVideo, null, FollowStateKt.toCode(followState), null, null, null, 262127);
                hasChange = true;
            } else {
                newVideo = originVideo;
            }

            newList.add(newVideo);
        }

        // The copy is built even when nothing changed, but in that case it is simply discarded.
        VideoListData newData = VideoListData.copy$default(currentData, (List) newList, 1);
        if (hasChange) {
            viewModel.setVideoListData(newData);
            viewModel.reduceState((kotlin.jvm.functions.Function1) ResetStateReducer.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
