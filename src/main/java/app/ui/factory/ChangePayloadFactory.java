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
     * One shared instance; it holds no state.
     */
    public static final ChangePayloadFactory INSTANCE = new ChangePayloadFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer num;
        String str;
        Integer num2 = null;
        String str2 = null;
        VideoItemData videoItemData = (VideoItemData) obj;
        VideoItemData videoItemData2 = (VideoItemData) obj2;
        // The list is empty when nothing tracked differs. Otherwise it holds "like", "comment" and
        // "follow", in that order, for the parts that changed.
        ArrayList arrayList = new ArrayList();
        // A missing item or missing BasicInfo counts as null, so going from no info to info with
        // any like value reports "like".
        if (videoItemData != null) {
            BasicInfo basicInfo = videoItemData.getBasicInfo();
            if (basicInfo != null) {
                num = basicInfo.getIsLiked();
            } else {
                num = null;
            }
        } else {
            num = null;
        }
        if (videoItemData2 != null) {
            BasicInfo basicInfo2 = videoItemData2.getBasicInfo();
            if (basicInfo2 != null) {
                num2 = basicInfo2.getIsLiked();
            }
        }
        if (!Intrinsics.areEqual((Object) num, (Object) num2)) {
            arrayList.add("like");
        }
        if (videoItemData != null) {
            BasicInfo basicInfo3 = videoItemData.getBasicInfo();
            if (basicInfo3 != null) {
                str = basicInfo3.getComments();
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        if (videoItemData2 != null) {
            BasicInfo basicInfo4 = videoItemData2.getBasicInfo();
            if (basicInfo4 != null) {
                str2 = basicInfo4.getComments();
            }
        }
        if (!Intrinsics.areEqual((Object) str, (Object) str2)) {
            arrayList.add("comment");
        }
        // Follow states are compared with equals, so two equal values in different objects report
        // no change.
        if (!Intrinsics.areEqual(videoItemData != null ? videoItemData.getIsFollowed() : null, videoItemData2 != null ? videoItemData2.getIsFollowed() : null)) {
            arrayList.add("follow");
        }
        return arrayList;
    }

    public ChangePayloadFactory() {
        super(2);
    }
}
