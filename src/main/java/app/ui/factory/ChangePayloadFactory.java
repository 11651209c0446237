/*
 * Compares two list items field by field and returns a list of change keys. VideoCommentAdapter
 * hands it to LoadMoreAdapter as the payload factory, next to IdComparator. The three fields are
 * checked in a fixed order: like state, comments value, then followed state. If all three differ,
 * the result is ["like", "comment", "follow"] in that order.
 */
package app.ui.factory;

import app.content.model.BasicInfo;
import app.content.model.VideoItemData;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

// Returns the keys of the parts that differ between two items
public final class ChangePayloadFactory extends Lambda implements Function2 {
    /**
     * Shared stateless instance, which the adapter passes instead of making new ones.
     */
    public static final ChangePayloadFactory INSTANCE = new ChangePayloadFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null item or a null BasicInfo gives null for that side. So null against a set value
        // counts as a change, while null against null does not.
        Integer oldLiked;
        String oldComments;
        Integer newLiked = null;
        String newComments = null;
        VideoItemData videoItemData = (VideoItemData) obj;
        VideoItemData videoItemData2 = (VideoItemData) obj2;
        ArrayList arrayList = new ArrayList();
        if (videoItemData != null) {
            BasicInfo basicInfo = videoItemData.getBasicInfo();
            if (basicInfo != null) {
                oldLiked = basicInfo.getIsLiked();
            } else {
                oldLiked = null;
            }
        } else {
            oldLiked = null;
        }
        if (videoItemData2 != null) {
            BasicInfo basicInfo2 = videoItemData2.getBasicInfo();
            if (basicInfo2 != null) {
                newLiked = basicInfo2.getIsLiked();
            }
        }
        // Intrinsics.areEqual compares with equals and handles nulls, so two distinct Integer
        // objects that both hold 1 are equal and add no key.
        if (!Intrinsics.areEqual(oldLiked, newLiked)) {
            arrayList.add("like");
        }
        if (videoItemData != null) {
            BasicInfo basicInfo3 = videoItemData.getBasicInfo();
            if (basicInfo3 != null) {
                oldComments = basicInfo3.getComments();
            } else {
                oldComments = null;
            }
        } else {
            oldComments = null;
        }
        if (videoItemData2 != null) {
            BasicInfo basicInfo4 = videoItemData2.getBasicInfo();
            if (basicInfo4 != null) {
                newComments = basicInfo4.getComments();
            }
        }
        if (!Intrinsics.areEqual(oldComments, newComments)) {
            arrayList.add("comment");
        }
        // Follow state is read from the item itself, not from BasicInfo. For example, old false
        // and new true adds "follow".
        if (!Intrinsics.areEqual(videoItemData != null ? videoItemData.getIsFollowed() : null, videoItemData2 != null ? videoItemData2.getIsFollowed() : null)) {
            arrayList.add("follow");
        }
        // An empty list means none of the three fields differ, which includes the case where both
        // items are null.
        return arrayList;
    }

    public ChangePayloadFactory() {
        // Arity 2 tells the Kotlin Lambda base that this function takes two arguments.
        super(2);
    }
}
