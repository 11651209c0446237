/*
 * Effects that the video screen's MVI flow emits for the UI to act on. They follow VideoEffect's
 * layout: INSTANCE singletons with identity equality for plain signals, and data classes with
 * field-by-field equals, 31-based hash combining and Name(field=value) toString. Most data events
 * reject null fields in their constructors through Intrinsics.checkNotNullParameter.
 * InsertedVideoFactory and InsertedVideoReadyFactory in this package build InsertedVideo and
 * InsertedVideoReady on demand.
 */
package app.video.coroutines;

import android.os.Bundle;

import app.content.model.VideoItemData;
import app.share2.ShareInfo;
import dialog.MviEffect;

public abstract class VideoEvent implements MviEffect {
    /**
     * Ready, Reset and the other INSTANCE-only events have no overrides, so equality is by
     * identity.
     */
    public static final class Ready extends VideoEvent {
        public static final Ready INSTANCE = new Ready();
    }

    public static final class Reset extends VideoEvent {
        public static final Reset INSTANCE = new Reset();
    }

    public static final class TryToRewardRose extends VideoEvent {
        public final boolean byClickIcon;
        public final boolean tipsWhenRewarded;
        /**
         * Required; the constructor rejects null, and both hashCode and equals start from it.
         */
        public final VideoItemData videoItemData;

        public TryToRewardRose(VideoItemData videoItemData, boolean byClickIcon, boolean tipsWhenRewarded) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoItemData, "videoItemData");
            this.videoItemData = videoItemData;
            this.byClickIcon = byClickIcon;
            this.tipsWhenRewarded = tipsWhenRewarded;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("TryToRewardRose(videoItemData=");
            sb.append(this.videoItemData);
            sb.append(", byClickIcon=");
            sb.append(this.byClickIcon);
            sb.append(", tipsWhenRewarded=");
            sb.append(this.tipsWhenRewarded);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            // Booleans add 1 for true and 0 for false. Example: item hash h with byClickIcon true
            // and tipsWhenRewarded false gives (h*31 + 1)*31 + 0.
            int hashCode = this.videoItemData.hashCode() * 31;
            int byClick = this.byClickIcon ? 1 : 0;
            int result = (hashCode + (byClick != 0 ? 1 : byClick)) * 31;
            int tips = this.tipsWhenRewarded ? 1 : 0;
            return result + (tips == 0 ? tips : 1);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TryToRewardRose)) {
                return false;
            }
            TryToRewardRose tryToRewardRose = (TryToRewardRose) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoItemData, tryToRewardRose.videoItemData)) {
                return false;
            }
            if (this.byClickIcon != tryToRewardRose.byClickIcon) {
                return false;
            }
            if (this.tipsWhenRewarded != tryToRewardRose.tipsWhenRewarded) {
                return false;
            }
            return true;
        }
    }

    public static final class Completed extends VideoEvent {
        public static final Completed INSTANCE = new Completed();
    }

    public static final class DownloadError extends VideoEvent {
        /**
         * Throwable keeps Object's equals, so two DownloadErrors are equal only when they wrap the
         * same exception object, even if their messages match.
         */
        public final Throwable throwable;

        public DownloadError(Throwable throwable) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DownloadError(throwable=");
            sb.append(this.throwable);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            return this.throwable.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DownloadError)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.throwable, ((DownloadError) obj).throwable)) {
                return false;
            }
            return true;
        }
    }

    public static final class Downloading extends VideoEvent {
        /**
         * Hashed through Long.hashCode, which XORs the high and low 32 bits; downloadId 5 hashes
         * to 5, then 5*31 plus the share info's hash.
         */
        public final long downloadId;
        /**
         * Unlike most fields in this file, it is not null-checked in the constructor.
         */
        public final ShareInfo tickShareInfo;

        public Downloading(final long downloadId, ShareInfo shareInfo) {
            this.downloadId = downloadId;
            this.tickShareInfo = shareInfo;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Downloading(downloadId=");
            sb.append(this.downloadId);
            sb.append(", tickShareInfo=");
            sb.append(this.tickShareInfo);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            return (Long.valueOf(this.downloadId).hashCode() * 31) + this.tickShareInfo.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Downloading)) {
                return false;
            }
            Downloading downloading = (Downloading) obj;
            if (!(this.downloadId == downloading.downloadId)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tickShareInfo, downloading.tickShareInfo)) {
                return false;
            }
            return true;
        }
    }

    public static final class Played extends VideoEvent {
        public static final Played INSTANCE = new Played();
    }

    public static final class Dismissed extends VideoEvent {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class Retry extends VideoEvent {
        public static final Retry INSTANCE = new Retry();
    }

    public static final class AvatarClicked extends VideoEvent {
        /**
         * Unlike VideoEffect.AvatarClicked, this event rejects a null item when it is built.
         */
        public final VideoItemData videoItemData;

        public AvatarClicked(VideoItemData videoItemData) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoItemData, "videoItemData");
            this.videoItemData = videoItemData;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("AvatarClicked(videoItemData=");
            sb.append(this.videoItemData);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            return this.videoItemData.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AvatarClicked)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoItemData, ((AvatarClicked) obj).videoItemData)) {
                return false;
            }
            return true;
        }
    }

    public static final class ScrollToIndex extends VideoEvent {
        /**
         * Required and compared by Bundle identity, so two scrolls to the same position with
         * distinct bundles are unequal.
         */
        public final Bundle extra;
        public final int position;

        public ScrollToIndex(int position, Bundle bundle) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "extra");
            this.position = position;
            this.extra = bundle;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ScrollToIndex(position=");
            sb.append(this.position);
            sb.append(", extra=");
            sb.append(this.extra);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            // Example: position 2 gives 62 plus the bundle's identity hash.
            return (this.position * 31) + this.extra.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScrollToIndex)) {
                return false;
            }
            ScrollToIndex scrollToIndex = (ScrollToIndex) obj;
            if (this.position != scrollToIndex.position) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.extra, scrollToIndex.extra)) {
                return false;
            }
            return true;
        }
    }

    public static final class InsertedVideo extends VideoEvent {
        /**
         * Same shape and hash formula as ScrollToIndex, but instanceof keeps the two types from
         * ever being equal.
         */
        public final Bundle extra;
        public final int position;

        public InsertedVideo(int position, Bundle bundle) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "extra");
            this.position = position;
            this.extra = bundle;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("InsertedVideo(position=");
            sb.append(this.position);
            sb.append(", extra=");
            sb.append(this.extra);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            return (this.position * 31) + this.extra.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InsertedVideo)) {
                return false;
            }
            InsertedVideo insertedVideo = (InsertedVideo) obj;
            if (this.position != insertedVideo.position) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.extra, insertedVideo.extra)) {
                return false;
            }
            return true;
        }
    }

    public static final class InsertedVideoReady extends VideoEvent {
        public final Bundle extra;
        /**
         * Both fields are required; equality needs an equal item and the same Bundle object.
         */
        public final VideoItemData videoItemData;

        public InsertedVideoReady(VideoItemData videoItemData, Bundle bundle) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoItemData, "videoItemData");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "extra");
            this.videoItemData = videoItemData;
            this.extra = bundle;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("InsertedVideoReady(videoItemData=");
            sb.append(this.videoItemData);
            sb.append(", extra=");
            sb.append(this.extra);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            return (this.videoItemData.hashCode() * 31) + this.extra.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InsertedVideoReady)) {
                return false;
            }
            InsertedVideoReady insertedVideoReady = (InsertedVideoReady) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoItemData, insertedVideoReady.videoItemData)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.extra, insertedVideoReady.extra)) {
                return false;
            }
            return true;
        }
    }

    public static final class OnPageSelected extends VideoEvent {
        /**
         * Used directly as the hash, so OnPageSelected(4) hashes to 4.
         */
        public final int position;

        public OnPageSelected(int position) {
            this.position = position;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("OnPageSelected(position=");
            sb.append(this.position);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            return this.position;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnPageSelected)) {
                return false;
            }
            if (!(this.position == ((OnPageSelected) obj).position)) {
                return false;
            }
            return true;
        }
    }

    public static final class Refreshed extends VideoEvent {
        public static final Refreshed INSTANCE = new Refreshed();
    }

    public static final class DataAppended extends VideoEvent {
        /**
         * hashCode maps true to 1 and false to 0, so only two hash values exist.
         */
        public final boolean isReset;

        public DataAppended(boolean isReset) {
            this.isReset = isReset;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DataAppended(isReset=");
            sb.append(this.isReset);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            int reset = this.isReset ? 1 : 0;
            return reset != 0 ? 1 : reset;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DataAppended)) {
                return false;
            }
            if (!(this.isReset == ((DataAppended) obj).isReset)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Loading, Resumed, Paused and Stopped are identity-compared singletons with no payload.
     */
    public static final class Loading extends VideoEvent {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Resumed extends VideoEvent {
        public static final Resumed INSTANCE = new Resumed();
    }

    public static final class Paused extends VideoEvent {
        public static final Paused INSTANCE = new Paused();
    }

    public static final class Stopped extends VideoEvent {
        public static final Stopped INSTANCE = new Stopped();
    }
}
