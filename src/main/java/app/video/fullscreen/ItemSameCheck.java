/*
 * Treats two items as the same entry when their codes are equal. Two null items, or two items
 * whose codes are both null, also count as the same.
 */
package app.video.fullscreen;

import app.content.model.VideoItemData;

public final class ItemSameCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ItemSameCheck INSTANCE = new ItemSameCheck();

    public ItemSameCheck() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoItemData oldItem = (VideoItemData) obj;
        VideoItemData newItem = (VideoItemData) obj2;
        // Other fields play no part here; ItemChangePayload reports those.
        return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(oldItem != null ? oldItem.getCode() : null, newItem != null ? newItem.getCode() : null));
    }
}
