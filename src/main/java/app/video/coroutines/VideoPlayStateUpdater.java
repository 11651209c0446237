/*
 * Applies a like or unlike for one video code across the view model's items. Each matching item
 * whose liked state differs gets a copy with its like count adjusted through TimeAndCountFormatter
 * and its liked value set. The list is replaced and observers are notified only when at least one
 * item changed.
 */
package app.video.coroutines;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.albevo.music.modules.video.impl.VideoViewModel2;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import video.overlay.TimeAndCountFormatter;
import cache.AppUtils;
import app.content.model.BasicInfo;
import app.content.model.VideoItemData;

public final class VideoPlayStateUpdater extends Lambda implements Function2 {
    public final VideoViewModel2 viewModel;

    public VideoPlayStateUpdater(VideoViewModel2 videoViewModel2) {
        super(2);
        this.viewModel = videoViewModel2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String videoCode = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(videoCode, "videoCode");
        VideoViewModel2 videoViewModel2 = this.viewModel;
        ArrayList items = videoViewModel2.getItems();
        boolean z10 = false;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            VideoItemData videoItemData = (VideoItemData) it.next();
            VideoItemData videoItemData2 = videoItemData;
            // Items already in the requested state are skipped, so repeating the same call does
            // not count the like twice.
            if (Intrinsics.areEqual(videoItemData2.getCode(), videoCode) && AppUtils.isLiked(videoItemData2) != booleanValue) {
                // Liking passes the count through increaseCount and unliking through decreaseCount
                // with 1, and the new BasicInfo also carries 1 or 0 for the liked value. For
                // example, an unliked item called with true gets increaseCount(likes) and 1.
                videoItemData = VideoItemData.copy$default(videoItemData, null, null, BasicInfo.copy$default(videoItemData2.getBasicInfoOrDefault(), booleanValue ? TimeAndCountFormatter.increaseCount(videoItemData2.getBasicInfoOrDefault().getLikes()) : TimeAndCountFormatter.decreaseCount(1, videoItemData2.getBasicInfoOrDefault().getLikes()), null, booleanValue ? 1 : 0, 13), null, null, 261631);
                z10 = true;
            }
            arrayList.add(videoItemData);
        }
        // When no item matched, nothing is replaced and no notification fires.
        if (z10) {
            videoViewModel2.getItems().clear();
            videoViewModel2.getItems().addAll(arrayList);
            videoViewModel2.notifyListChanged();
        }
        return Unit.INSTANCE;
    }
}
