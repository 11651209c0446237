/*
 * Result of loading one page of a profile's feed: the mixed video and advert entries, an integer
 * lastId, an optional error supplier and a hasMore flag. toVideoListModel turns the page into a
 * VideoListData holding only the videos. copy swaps in a new entry list while keeping lastId,
 * error and hasMore. The mask constructor fills defaults, so the no-arg form yields an empty,
 * error-free page.
 */
package app.profile.model2;

import app.content.model.VideoItemData;
import app.content.model.VideoListData;

import app.publish.error.ThrowableSupplier;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description : 视频列表结果集实体
 */
public final class ProfileVideoListModelWrapper {

    /**
     * Never null: the constructor checks it, and the default path substitutes an empty list.
     */
    @NotNull
    public final List<ProfileMultiItem> itemList;

    public final int lastId;

    @Nullable
    public final ThrowableSupplier error;

    public final boolean hasMore;

    public ProfileVideoListModelWrapper(@NotNull List<ProfileMultiItem> itemList, int lastId, @Nullable ThrowableSupplier error, boolean hasMore) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.itemList = itemList;
        this.lastId = lastId;
        this.error = error;
        this.hasMore = hasMore;
    }

    @NotNull
    public final VideoListData toVideoListModel() {
        List items = this.itemList;
        Collection withVideo = new ArrayList<>();
        // The first pass keeps only entries whose video slot is set, dropping advert-only and
        // empty entries.
        for (Object element : items) {
            if (((ProfileMultiItem) element).videoItemData != null) {
                withVideo.add(element);
            }
        }
        // Initial capacity is the filtered count, since collectionSizeOrDefault returns a
        // Collection's size and uses 10 only for other iterables.
        Collection videoItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(withVideo, 10));
        for (Object item : withVideo) {
            VideoItemData videoItemData = ((ProfileMultiItem) item).videoItemData;
            // This null check cannot fail, because the field is final and the first pass kept only
            // entries with a video.
            Intrinsics.checkNotNull(videoItemData);
            videoItems.add(videoItemData);
        }
        // Example: entries [video A, advert B, video C] with lastId 7 give VideoListData(7, [A,
        // C]). A page with no videos gives an empty list with the same lastId.
        return new VideoListData(this.lastId, CollectionsKt.toList(videoItems));
    }

    public ProfileVideoListModelWrapper(List list, int lastId, ThrowableSupplier throwableSupplier, boolean hasMore, int mask) {
        // Bits 1, 2, 4 and 8 of mask replace the list, lastId, error and hasMore with an empty list,
        // 0, null and false.
        this((mask & 1) != 0 ? EmptyList.INSTANCE : list, (mask & 2) != 0 ? 0 : lastId, (mask & 4) != 0 ? null : throwableSupplier, (mask & 8) != 0 ? false : hasMore);
    }

    public ProfileVideoListModelWrapper() {
        // Passing null for the list works only because mask 15 sets bit 1, which replaces it with
        // the empty list before the non-null check runs.
        this(null, 0, null, false, 15);
    }

    /** Same as copy: the name callers written against the Kotlin data class use. */
    public static ProfileVideoListModelWrapper copy$default(ProfileVideoListModelWrapper wrapper, List list) {
        return copy(wrapper, list);
    }

    public static ProfileVideoListModelWrapper copy(ProfileVideoListModelWrapper wrapper, List list) {
        int lastId = wrapper.lastId;
        ThrowableSupplier error = wrapper.error;
        boolean hasMore = wrapper.hasMore;
        Intrinsics.checkNotNullParameter(list, "itemList");
        return new ProfileVideoListModelWrapper(list, lastId, error, hasMore);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileVideoListModelWrapper)) {
            return false;
        }
        ProfileVideoListModelWrapper other = (ProfileVideoListModelWrapper) o;
        if (!Intrinsics.areEqual(this.itemList, other.itemList)) {
            return false;
        }
        if (this.lastId != other.lastId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return this.hasMore == other.hasMore;
    }

    @Override
    public final int hashCode() {
        int result = (this.itemList.hashCode() * 31 + this.lastId) * 31;
        result = (result + (this.error == null ? 0 : this.error.hashCode())) * 31;
        return result + (this.hasMore ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ProfileVideoListModelWrapper(itemList=" + this.itemList + ", lastId=" + this.lastId + ", error=" + this.error + ", hasMore=" + this.hasMore + ")";
    }
}
