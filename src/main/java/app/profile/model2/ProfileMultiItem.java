/*
 * Single entry of a mixed profile feed that holds a video item, an advert item, both or neither,
 * each nullable. Instances are built directly, through the mask constructor that can blank either
 * slot, or by copy, which starts from an existing item. Equality and hashing treat the two slots
 * as a pair and accept nulls.
 */
package app.profile.model2;

import app.content.model.VideoItemData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * Description : 多类型item实体
 */
public final class ProfileMultiItem {

    @Nullable
    public final VideoItemData videoItemData;

    @Nullable
    public final AdItemData adItemData;

    public ProfileMultiItem(@Nullable VideoItemData videoItemData, @Nullable AdItemData adItemData) {
        this.videoItemData = videoItemData;
        this.adItemData = adItemData;
    }

    /**
     * Bit 1 of mask nulls videoItemData and bit 2 nulls adItemData; the no-arg constructor passes 3,
     * leaving both empty.
     */
    public ProfileMultiItem(VideoItemData videoItemData, AdItemData adItemData, int mask) {
        this((mask & 1) != 0 ? null : videoItemData, (mask & 2) != 0 ? null : adItemData);
    }

    public ProfileMultiItem() {
        this(null, null, 3);
    }

    // Copy helper: each set bit in mask takes that value from item instead of the argument
    public static ProfileMultiItem copy(ProfileMultiItem item, VideoItemData videoItemData, AdItemData adItemData, int mask) {
        // Example: copy(item, v, a, 2) keeps item's advert and takes the new video v, while mask 0
        // ignores item and builds from both arguments.
        VideoItemData newVideoItemData = (mask & 1) != 0 ? item.videoItemData : videoItemData;
        AdItemData newAdItemData = (mask & 2) != 0 ? item.adItemData : adItemData;
        return new ProfileMultiItem(newVideoItemData, newAdItemData);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileMultiItem)) {
            return false;
        }
        ProfileMultiItem other = (ProfileMultiItem) o;
        // Both slots are compared with Intrinsics.areEqual, which matches two nulls.
        if (!Intrinsics.areEqual(this.videoItemData, other.videoItemData)) {
            return false;
        }
        return Intrinsics.areEqual(this.adItemData, other.adItemData);
    }

    @Override
    public final int hashCode() {
        // An empty slot counts as 0, so an item from the no-arg constructor hashes to 0.
        int result = (this.videoItemData == null ? 0 : this.videoItemData.hashCode()) * 31;
        return result + (this.adItemData != null ? this.adItemData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProfileMultiItem(videoItemData=" + this.videoItemData + ", adItemData=" + this.adItemData + ")";
    }
}
