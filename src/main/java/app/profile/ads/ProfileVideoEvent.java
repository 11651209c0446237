/*
 * Defines the intents the profile video screen sends to its MVI view model. Initial carries setup
 * data, RefreshAd carries a range of positions, ClickItem a tapped video and UpdateVideoList new
 * list data. PauseEvent, ResumeEvent and RetryEvent carry nothing. The data-carrying events
 * compare and hash over all their fields. The three empty events are singletons, equal only by
 * identity.
 */
package app.profile.ads;

import android.content.Context;

import androidx.constraintlayout.core.a_2;
import app.content.model.VideoItemData;
import app.content.model.VideoListData;
import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;
import video.screen.VideoFeedController;

public abstract class ProfileVideoEvent implements MVIIntent {
    public static final class Initial extends ProfileVideoEvent {
        public final boolean isOther;
        public final int profileVideoType;
        public final String uid;
        public final VideoFeedController videoModule;

        /**
         * Only uid is null-checked; the feed controller is stored as given.
         */
        public Initial(int profileVideoType, String uid, boolean isOther, VideoFeedController videoFeedController) {
            super();
            Intrinsics.checkNotNullParameter(uid, "uid");
            this.profileVideoType = profileVideoType;
            this.uid = uid;
            this.isOther = isOther;
            this.videoModule = videoFeedController;
        }

        @Override
        public final int hashCode() {
            // Combines the same four fields that equals compares, so equal events hash alike.
            // videoModule must be non-null or this call throws.
            return this.videoModule.hashCode() + ((a_2.a(this.uid, this.profileVideoType * 31, 31) + (this.isOther ? 1 : 0)) * 31);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Initial)) {
                return false;
            }
            Initial initial = (Initial) obj;
            return this.profileVideoType == initial.profileVideoType && Intrinsics.areEqual(this.uid, initial.uid) && this.isOther == initial.isOther && Intrinsics.areEqual(this.videoModule, initial.videoModule);
        }

        @Override
        public final String toString() {
            return "Initial(profileVideoType=" + this.profileVideoType + ", uid=" + this.uid + ", isOther=" + this.isOther + ", videoModule=" + this.videoModule + ")";
        }
    }

    public static final class PauseEvent extends ProfileVideoEvent {
        /**
         * One shared instance; without an equals override, two PauseEvents compare equal only
         * because both are INSTANCE.
         */
        public static final PauseEvent INSTANCE = new PauseEvent();
    }

    public static final class RefreshAd extends ProfileVideoEvent {
        public final int fromIndex;
        public final int toIndex;

        /**
         * The pair is stored as given; nothing here requires fromIndex to be at most toIndex.
         */
        public RefreshAd(int fromIndex, int toIndex) {
            this.fromIndex = fromIndex;
            this.toIndex = toIndex;
        }

        @Override
        public final String toString() {
            return json.JsonBuilder.concat("RefreshAd(fromIndex=", this.fromIndex, ", toIndex=", this.toIndex, ")");
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RefreshAd)) {
                return false;
            }
            RefreshAd refreshAd = (RefreshAd) obj;
            return this.fromIndex == refreshAd.fromIndex && this.toIndex == refreshAd.toIndex;
        }

        @Override
        public final int hashCode() {
            // Example: RefreshAd(2, 5) hashes to 2*31+5 = 67. RefreshAd(1, 36) hashes to 67 as
            // well, and equals still tells the two apart.
            return (this.fromIndex * 31) + this.toIndex;
        }
    }

    public static final class ClickItem extends ProfileVideoEvent {
        public final Context context;
        public final VideoItemData videoModel;

        /**
         * context is stored unchecked, but hashCode calls context.hashCode(). A ClickItem with a
         * null context can therefore be compared but not hashed.
         */
        public ClickItem(Context context, VideoItemData videoItemData) {
            super();
            Intrinsics.checkNotNullParameter(videoItemData, "videoModel");
            this.context = context;
            this.videoModel = videoItemData;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickItem)) {
                return false;
            }
            ClickItem clickItem = (ClickItem) obj;
            // Equal only when both the contexts (by equals) and the video data match.
            return Intrinsics.areEqual(this.context, clickItem.context) && Intrinsics.areEqual(this.videoModel, clickItem.videoModel);
        }

        @Override
        public final int hashCode() {
            return this.videoModel.hashCode() + (this.context.hashCode() * 31);
        }

        @Override
        public final String toString() {
            Context context = this.context;
            VideoItemData videoItemData = this.videoModel;
            return "ClickItem(context=" + context + ", videoModel=" + videoItemData + ")";
        }
    }

    public static final class RetryEvent extends ProfileVideoEvent {
        /**
         * A singleton like PauseEvent, equal only to itself.
         */
        public static final RetryEvent INSTANCE = new RetryEvent();
    }

    public static final class ResumeEvent extends ProfileVideoEvent {
        public static final ResumeEvent INSTANCE = new ResumeEvent();
    }

    public static final class UpdateVideoList extends ProfileVideoEvent {
        public final VideoListData videoListData;

        /**
         * The list data must be non-null; equality and hashing defer entirely to VideoListData.
         */
        public UpdateVideoList(VideoListData videoListData) {
            super();
            Intrinsics.checkNotNullParameter(videoListData, "videoListData");
            this.videoListData = videoListData;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateVideoList)) {
                return false;
            }
            return Intrinsics.areEqual(this.videoListData, ((UpdateVideoList) obj).videoListData);
        }

        @Override
        public final int hashCode() {
            return this.videoListData.hashCode();
        }

        @Override
        public final String toString() {
            return "UpdateVideoList(videoListData=" + this.videoListData + ")";
        }
    }
}
