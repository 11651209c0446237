/*
 * Turns one page of a profile video-feed API response into a list wrapper for display, appended
 * after the items of an earlier page held in header. For a non-zero response code, invoke returns
 * an error wrapper. Otherwise it keeps valid videos and ad entries, maps each ad to an ad item
 * keyed by its absolute position in adViewMap and each video to a video item, prepends the
 * header's items, and finally drops videos whose code is in excludeIds. The three constructor
 * fields are read-only inputs shared by every call.
 */
package mapper;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import model.VideoItemMappingKt;

import repository.ApiResponse;

import profile.model.ProfileVideoList;
import profile.model.VideoItem;

import app.profile.model2.AdItemData;
import app.profile.model2.ProfileMultiItem;
import app.profile.model2.ProfileVideoListModelWrapper;

import app.publish.error.CodedError;

public final class AdFeedMapper implements Function1<ApiResponse<ProfileVideoList>, ProfileVideoListModelWrapper> {
    /**
     * Codes of videos to leave out of the merged list; null or empty means no filtering.
     */
    public final Set<String> excludeIds;
    @Nullable
    public final ProfileVideoListModelWrapper header;

    public AdFeedMapper(@Nullable ProfileVideoListModelWrapper header, @Nullable Set<String> excludeIds, @NonNull SparseArray<View> adViewMap) {
        Intrinsics.checkNotNullParameter(adViewMap, "adViewMap");
        this.adViewMap = adViewMap;
        this.excludeIds = excludeIds;
        this.header = header;
    }

    /**
     * Ad views already created, keyed by absolute list position; invoke only reads from it, and a
     * missing key gives a null view.
     */
    public final SparseArray<View> adViewMap;

    @NonNull
    @Override
    public ProfileVideoListModelWrapper invoke(@NonNull ApiResponse<ProfileVideoList> responseApiResponse) {
        Intrinsics.checkNotNullParameter(responseApiResponse, "response");
        // Any non-zero code yields a wrapper holding a CodedError and no list, with hasMore false.
        if (responseApiResponse.getCode() != 0) {
            return new ProfileVideoListModelWrapper(null, 0, new CodedError(responseApiResponse.getCode(), responseApiResponse.getMessage()), false, 11);
        }
        Iterable<VideoItem> items = responseApiResponse.getData().getVideoList();
        List<VideoItem> validItems = new ArrayList<>();
        for (VideoItem input : items) {
            // An item passes if it is flagged valid (isValid equal to 1) or carries a non-empty ad
            // group id, so ads are kept even when isValid is null or 0.
            if ((input.getIsValid() != null && input.getIsValid() == 1) || !TextUtils.isEmpty(input.getAdGroupId())) {
                validItems.add(input);
            }
        }
        List<ProfileMultiItem> list;
        list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(validItems, 10));
        int index = 0;
        for (VideoItem item : validItems) {
            if (!TextUtils.isEmpty(item.getAdGroupId())) {
                // ad positions continue after the items already loaded
                int adIndex = index + (header == null || header.itemList == null ? 0 : header.itemList.size());
                // Example: with 5 header items, the third kept item (index 2) gets adIndex 7 and
                // whatever view is stored under key 7.
                list.add(new ProfileMultiItem(null, new AdItemData(item.getAdGroupId(), 0, adIndex, adViewMap.get(adIndex)), 1));
            } else {
                list.add(new ProfileMultiItem(VideoItemMappingKt.toVideoItemData(item), null, 2));
            }
            // index counts every kept item, videos and ads alike, so an ad's position includes the
            // videos before it.
            index++;
        }
        // hasMore is taken before the header is merged, so it reflects only whether this page
        // produced any kept item.
        boolean hasMore = !list.isEmpty();
        if (header != null && header.itemList != null) {
            list.addAll(0, header.itemList);
        }
        // The filter also runs over the prepended header items; ad items have no video data and
        // are never removed.
        if (excludeIds != null && !excludeIds.isEmpty()) {
            List<ProfileMultiItem> filtered = new ArrayList<>();
            for (ProfileMultiItem object : list) {
                if (object.videoItemData == null
                        || !excludeIds.contains(object.videoItemData.getCodeOrEmpty())) {
                    filtered.add(object);
                }
            }
            list = filtered;
        } else {
            list = kotlin.collections.CollectionsKt.toList(list);
        }

        // The response's lastId is passed through unchanged with the merged list.
        return new ProfileVideoListModelWrapper(list, responseApiResponse.getData().getLastId(), null, hasMore, 4);
    }
}
