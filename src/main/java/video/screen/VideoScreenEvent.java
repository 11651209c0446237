/*
 * Events a video screen passes to the listener given to VideoPageView.attach: an avatar tap that
 * carries its item, or a stateless empty event.
 */
package video.screen;

import app.content.model.VideoItemData;

import kotlin.jvm.internal.Intrinsics;

public abstract class VideoScreenEvent {

    public static final class AvatarClicked extends VideoScreenEvent {
        public final VideoItemData videoItemData;

        public AvatarClicked(VideoItemData videoItemData) {
            this.videoItemData = videoItemData;
        }

        /**
         * Equality and hashing follow videoItemData alone, so taps on equal items are equal
         * events. hashCode requires the item to be non-null, while equals also accepts null.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AvatarClicked)) {
                return false;
            }
            AvatarClicked avatarClicked = (AvatarClicked) other;
            if (!Intrinsics.areEqual(this.videoItemData, avatarClicked.videoItemData)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.videoItemData.hashCode();
        }

        @Override
        public final String toString() {
            return "AvatarClicked(videoItemData=" + this.videoItemData + ")";
        }
    }

    public static final class EmptyEvent extends VideoScreenEvent {
        /**
         * Single shared instance; it defines no equals of its own, so comparisons are by identity.
         */
        public static final EmptyEvent INSTANCE = new EmptyEvent();
    }
}
