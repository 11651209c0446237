/*
 * Decides whether two VideoItemData are the same list entry by comparing their codes. The adapter
 * passes it to LoadMoreAdapter alongside ChangePayloadFactory.
 */
package app.ui.factory;

import app.content.model.VideoItemData;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Two items are the same entry when their codes match
public final class IdComparator extends Lambda implements Function2 {
    public static final IdComparator INSTANCE = new IdComparator();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String code;
        String otherCode = null;
        VideoItemData videoItemData = (VideoItemData) obj;
        VideoItemData videoItemData2 = (VideoItemData) obj2;
        // A null item counts as a null code, so two null items, or two items whose getCode() is
        // null, give true.
        if (videoItemData != null) {
            code = videoItemData.getCode();
        } else {
            code = null;
        }
        if (videoItemData2 != null) {
            otherCode = videoItemData2.getCode();
        }
        // The result comes back boxed because Function2 returns Object.
        return Intrinsics.areEqual(code, otherCode);
    }

    public IdComparator() {
        super(2);
    }
}
