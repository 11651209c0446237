/*
 * Closed set of user actions on a video item, each a subclass of an abstract base. Every action
 * without data is a singleton held in its instance field, so events can be compared by identity
 * and reused, as the provider functions do. AvatarClicked is the only event that carries data, the
 * item's VideoItemData, and it defines value equality on that data so two clicks on the same item
 * compare equal.
 */
package app.video2;

import app.content.model.VideoItemData;

import kotlin.jvm.internal.Intrinsics;

public abstract class VideoItemEvent {
    public static final class CommentClicked extends VideoItemEvent {
        public static final CommentClicked instance = new CommentClicked();
    }

    public static final class LikeClicked extends VideoItemEvent {
        public static final LikeClicked instance = new LikeClicked();
    }

    public static final class MusicClicked extends VideoItemEvent {
        public static final MusicClicked instance = new MusicClicked();
    }

    public static final class FollowClicked extends VideoItemEvent {
        public static final FollowClicked instance = new FollowClicked();
    }

    public static final class FollowAvatarClicked extends VideoItemEvent {
        public static final FollowAvatarClicked instance = new FollowAvatarClicked();
    }

    public static final class ShareClicked extends VideoItemEvent {
        public static final ShareClicked instance = new ShareClicked();
    }

    public static final class DownloadClicked extends VideoItemEvent {
        public static final DownloadClicked instance = new DownloadClicked();
    }

    public static final class ReportClicked extends VideoItemEvent {
        public static final ReportClicked instance = new ReportClicked();
    }

    public static final class DoubleTapped extends VideoItemEvent {
        public static final DoubleTapped instance = new DoubleTapped();
    }

    public static final class PlayClicked extends VideoItemEvent {
        public static final PlayClicked instance = new PlayClicked();
    }

    /** "Block" chosen in the item's report-or-block dialog: the video is blocked. */
    public static final class BlockClicked extends VideoItemEvent {
        public static final BlockClicked instance = new BlockClicked();
    }

    /** The delete of the user's own video confirmed: the item is deleted. */
    public static final class DeleteConfirmed extends VideoItemEvent {
        public static final DeleteConfirmed instance = new DeleteConfirmed();
    }

    /**
     * Carries the clicked item's data, so unlike the other events it is created per click rather
     * than shared.
     */
    public static final class AvatarClicked extends VideoItemEvent {
        public final VideoItemData videoItemData;

        public AvatarClicked(VideoItemData videoItemData) {
            this.videoItemData = videoItemData;
        }

        @Override
        public final int hashCode() {
            // The hash is that of the data alone, keeping it consistent with equals, which also
            // compares only the data.
            return this.videoItemData.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any object that is not an AvatarClicked, null included, is unequal.
            if (!(obj instanceof AvatarClicked)) {
                return false;
            }
            // areEqual treats two null data values as equal and otherwise defers to the data's own
            // equals.
            return Intrinsics.areEqual(this.videoItemData, ((AvatarClicked) obj).videoItemData);
        }

        @Override
        public final String toString() {
            return "AvatarClicked(videoItemData=" + this.videoItemData + ")";
        }
    }
}
