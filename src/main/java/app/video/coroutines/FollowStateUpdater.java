/*
 * Applies a follow-state change for one publisher uid across the view model's item list. Each item
 * from that publisher whose stored follow code differs from the new one is replaced by a copy made
 * with the new code. The list is swapped in and observers are notified only when at least one item
 * changed.
 */
package app.video.coroutines;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.albevo.music.modules.video.impl.VideoViewModel2;
import follow.FollowState;
import follow.FollowStateKt;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.content.model.VideoItemData;

public final class FollowStateUpdater extends Lambda implements Function2 {
    public final VideoViewModel2 viewModel;

    public FollowStateUpdater(VideoViewModel2 videoViewModel2) {
        super(2);
        this.viewModel = videoViewModel2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String uid = (String) obj;
        FollowState followState = (FollowState) obj2;
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(followState, "followState");
        VideoViewModel2 videoViewModel2 = this.viewModel;
        ArrayList items = videoViewModel2.getItems();
        boolean z10 = false;
        // Collects the results in a new list of the same length instead of editing items while
        // iterating; collectionSizeOrDefault presizes it from the item count.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            VideoItemData videoItemData = (VideoItemData) it.next();
            VideoItemData videoItemData2 = videoItemData;
            if (Intrinsics.areEqual(videoItemData2.getPublisherUid(), uid)) {
                Integer isFollowed = videoItemData2.getIsFollowed();
                int code = FollowStateKt.toCode(followState);
                // A null stored code counts as different, so such an item is always rewritten; an
                // item that already holds toCode(followState) is kept as is.
                if (isFollowed == null || isFollowed.intValue() != code) {
                    z10 = true;
                    videoItemData = VideoItemData.copy$default(videoItemData, null, FollowStateKt.toCode(followState), null, null, null, 262127);
                }
            }
            arrayList.add(videoItemData);
        }
        // When nothing changed, the list is left alone and notifyListChanged is skipped, so
        // repeating a call with the same state causes no refresh.
        if (z10) {
            videoViewModel2.getItems().clear();
            videoViewModel2.getItems().addAll(arrayList);
            videoViewModel2.notifyListChanged();
        }
        return Unit.INSTANCE;
    }
}
