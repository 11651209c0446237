/*
 * Diff rules for the video feed list. Items match by code and contents by full equality. For
 * matched items whose contents differ, getChangePayload picks one payload by checking fields in a
 * fixed order.
 */
package app.videofeed;

import androidx.recyclerview.widget.DiffUtil;

import app.content.model.VideoItemData;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItemDiffCallback extends DiffUtil.ItemCallback<VideoItemData> {

    @Override
    public final boolean areItemsTheSame(VideoItemData oldItem, VideoItemData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is the value from getCodeOrEmpty. Items whose values compare equal are updated
        // in place.
        return Intrinsics.areEqual(oldItem.getCodeOrEmpty(), newItem.getCodeOrEmpty());
    }

    @Override
    public final boolean areContentsTheSame(VideoItemData oldItem, VideoItemData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final Object getChangePayload(VideoItemData oldItem, VideoItemData newItem) {
        // Stays null if none of the checked fields differ, and a null payload makes RecyclerView
        // do a full rebind.
        VideoDiffPayload payload = null;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The checks run in order: publisher, then like state, then follow state, then the likes
        // value. For example, an item whose publisher and like state both changed yields
        // PayloadRebind only.
        if (!Intrinsics.areEqual(oldItem.getPublisherUidOrEmpty(), newItem.getPublisherUidOrEmpty())) {
            payload = VideoDiffPayload.PayloadRebind.INSTANCE;
        } else if (oldItem.getBasicInfoOrDefault().getIsLiked() != newItem.getBasicInfoOrDefault().getIsLiked()) {
            oldItem.getBasicInfoOrDefault();
            newItem.getBasicInfoOrDefault();
            payload = VideoDiffPayload.PayloadCoverChanged.INSTANCE;
        } else if (oldItem.getIsFollowedInt() != newItem.getIsFollowedInt()) {
            oldItem.getIsFollowedInt();
            newItem.getIsFollowedInt();
            payload = VideoDiffPayload.PayloadTitleChanged.INSTANCE;
        } else if (!Intrinsics.areEqual(oldItem.getBasicInfoOrDefault().getLikes(), newItem.getBasicInfoOrDefault().getLikes())) {
            oldItem.getBasicInfoOrDefault();
            newItem.getBasicInfoOrDefault();
            payload = VideoDiffPayload.PayloadMediaChanged.INSTANCE;
        }
        return payload;
    }
}
