/*
 * Compares an old and a new list item and returns the payload keys for the tracked fields that
 * differ. VideoFeedAdapter hands it to its base adapter together with ItemSameCheck. Three fields
 * are checked: like state, comment text and follow state.
 */
package app.video.fullscreen;

import java.util.ArrayList;

import app.content.model.BasicInfo;
import app.content.model.VideoItemData;

// Collects payload keys for the parts of an item that changed.
public final class ItemChangePayload extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ItemChangePayload INSTANCE = new ItemChangePayload();

    public ItemChangePayload() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoItemData oldItem = (VideoItemData) obj;
        VideoItemData newItem = (VideoItemData) obj2;
        // Keys are added in check order (like, comment, follow). An empty list means none of the
        // three fields changed.
        ArrayList arrayList = new ArrayList();
        Integer num = null;
        // A null item or a null BasicInfo counts as a null field. So null against null adds
        // nothing, while null against 1 adds "like".
        BasicInfo oldLikeInfo = oldItem == null ? null : oldItem.getBasicInfo();
        Integer isLiked = oldLikeInfo == null ? null : oldLikeInfo.getIsLiked();
        BasicInfo newLikeInfo = newItem == null ? null : newItem.getBasicInfo();
        Integer isLiked2 = newLikeInfo == null ? null : newLikeInfo.getIsLiked();
        // For example, isLiked going from 0 to 1 with equal comments and follow state gives
        // ["like"].
        if (!kotlin.jvm.internal.Intrinsics.areEqual(isLiked, isLiked2)) {
            arrayList.add("like");
        }
        BasicInfo oldCommentInfo = oldItem == null ? null : oldItem.getBasicInfo();
        String comments = oldCommentInfo == null ? null : oldCommentInfo.getComments();
        BasicInfo newCommentInfo = newItem == null ? null : newItem.getBasicInfo();
        // Comments are compared as strings, so "10" and "010" count as a change.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(comments, newCommentInfo == null ? null : newCommentInfo.getComments())) {
            arrayList.add("comment");
        }
        Integer isFollowed = oldItem == null ? null : oldItem.getIsFollowed();
        if (newItem != null) {
            num = newItem.getIsFollowed();
        }
        // The boxed Integers are compared by equals, not by reference, so two separate boxes
        // holding 1 count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(isFollowed, num)) {
            arrayList.add("follow");
        }
        return arrayList;
    }
}
