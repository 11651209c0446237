/*
 * Decides whether two profile list items have the same content and returns the answer as a
 * Boolean. ProfileVideoAdapter passes it to its base adapter. Two items match when their video
 * codes, ad views and ad insert positions are all equal, with null on both sides counting as
 * equal.
 */
package app.profile.ads;

import android.view.View;

import app.content.model.VideoItemData;
import app.profile.model2.AdItemData;
import app.profile.model2.ProfileMultiItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoItemComparator extends Lambda implements Function2 {
    public static final VideoItemComparator INSTANCE = new VideoItemComparator();

    public VideoItemComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileMultiItem profileMultiItem = (ProfileMultiItem) obj;
        ProfileMultiItem profileMultiItem2 = (ProfileMultiItem) obj2;
        Integer num2 = null;
        VideoItemData videoItemData;
        // A null item, or one without video data, yields a null code. Two ad items therefore both
        // reach the ad checks with null codes.
        String code = (profileMultiItem == null || (videoItemData = profileMultiItem.videoItemData) == null) ? 
            null : 
            videoItemData.getCode();
        VideoItemData videoItemData2;
        String code2 = (profileMultiItem2 == null || (videoItemData2 = profileMultiItem2.videoItemData) == null) ? 
            null : 
            videoItemData2.getCode();
        // Two video items with the same code and no ad data match, since their ad views and
        // positions are both null.
        boolean z10 = Intrinsics.areEqual(code, code2);
        boolean z11 = false;
        if (z10) {
            AdItemData adItemData;
            View view = (profileMultiItem == null || (adItemData = profileMultiItem.adItemData) == null) ? null : adItemData.adView;
            AdItemData adItemData2;
            View view2 = (profileMultiItem2 == null || (adItemData2 = profileMultiItem2.adItemData) == null) ? null : adItemData2.adView;
            // Ad views are compared with equals. Example: two ad items holding the same view
            // object at insert position 4 match, while the same view at positions 4 and 6 does
            // not.
            if (Intrinsics.areEqual(view, view2)) {
                AdItemData adItemData3;
                Integer num = (profileMultiItem == null || (adItemData3 = profileMultiItem.adItemData) == null) ? null : adItemData3.insertPosition;
                if (profileMultiItem2 != null) {
                    AdItemData adItemData4 = profileMultiItem2.adItemData;
                    if (adItemData4 != null) {
                        num2 = adItemData4.insertPosition;
                    }
                }
                if (Intrinsics.areEqual(num, num2)) {
                    z11 = true;
                }
            }
        }
        return z11;
    }
}
