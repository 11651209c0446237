/*
 * Intents sent into the video screen's MVI flow, one nested subclass per user or lifecycle action.
 * Subclasses that carry data have value semantics. equals checks the type and then each field with
 * Intrinsics.areEqual, which treats two nulls as equal. hashCode returns a single field's hash
 * directly, or first*31 + second for two fields. toString prints Name(field=value). The field-less
 * intents are exposed as INSTANCE singletons with no overrides, so they compare by identity and
 * print in Object's default class@hash form.
 */
package app.video.coroutines;

import android.os.Bundle;

import app.ads9.AdRequester;
import app.content.model.VideoItemData;
import download.NavigationHelper;
import dialog.MVIIntent;

public abstract class VideoEffect implements MVIIntent {
    public static final class RequestNewData extends VideoEffect {
        /**
         * Nullable, as are both fields of this class; the no-argument constructor makes a request
         * with no id and no extras.
         */
        public final Bundle extra;
        public final String videoId;

        public RequestNewData() {
            this(null, null);
        }

        public RequestNewData(String videoId, Bundle bundle) {
            this.videoId = videoId;
            this.extra = bundle;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("RequestNewData(videoId=");
            sb.append(this.videoId);
            sb.append(", extra=");
            sb.append(this.extra);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            String str = this.videoId;
            int extraHash = 0;
            // Nulls count as 0, so RequestNewData() hashes to 0; an id "a" with a null bundle
            // hashes to "a".hashCode()*31.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            Bundle bundle = this.extra;
            if (bundle != null) {
                extraHash = bundle.hashCode();
            }
            return hashCode + extraHash;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestNewData)) {
                return false;
            }
            RequestNewData requestNewData = (RequestNewData) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoId, requestNewData.videoId)) {
                return false;
            }
            // Bundle does not override equals or hashCode, so two bundles with identical contents
            // are unequal here; only the same Bundle object matches.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.extra, requestNewData.extra)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Has no fields and a fixed toString. All instances are equal and share one hash, so they can
     * be used as keys or set members.
     */
    public static final class NotifyFollowStatusChanged extends VideoEffect {
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotifyFollowStatusChanged)) {
                return false;
            }
            // Both arguments are null, so this check always passes and any two instances are
            // equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        // All instances are equal, so they share one constant hash.
        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            return "NotifyFollowStatusChanged(followed=false, uid=null)";
        }
    }

    public static final class RemoveInvalidItem extends VideoEffect {
        /**
         * Used directly as the hash; RemoveInvalidItem(2) hashes to 2.
         */
        public final int position;

        public RemoveInvalidItem(int position) {
            this.position = position;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("RemoveInvalidItem(position=");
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
            if (!(obj instanceof RemoveInvalidItem)) {
                return false;
            }
            if (!(this.position == ((RemoveInvalidItem) obj).position)) {
                return false;
            }
            return true;
        }
    }

    public static final class InsertVideo extends VideoEffect {
        public final String contentID;
        /**
         * Checked non-null in the constructor; because it is a Bundle, it is compared by identity
         * like the extras in RequestNewData.
         */
        public final Bundle extra;

        public InsertVideo(String contentID, Bundle bundle) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "extra");
            this.contentID = contentID;
            this.extra = bundle;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("InsertVideo(contentID=");
            sb.append(this.contentID);
            sb.append(", extra=");
            sb.append(this.extra);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            // Example: contentID "x" with hash h and a bundle with hash b gives h*31 + b.
            return (this.contentID.hashCode() * 31) + this.extra.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InsertVideo)) {
                return false;
            }
            InsertVideo insertVideo = (InsertVideo) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contentID, insertVideo.contentID)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.extra, insertVideo.extra)) {
                return false;
            }
            return true;
        }
    }

    public static final class AvatarClicked extends VideoEffect {
        /**
         * Equality and hash delegate to VideoItemData, so two intents match exactly when their
         * items are equal by that class's own equals.
         */
        public final VideoItemData videoItemData;

        public AvatarClicked(VideoItemData videoItemData) {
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

    public static final class PullDownRefresh extends VideoEffect {
        /**
         * May be null; a null callback hashes to 0, and non-null callbacks compare with the
         * function object's own equals, so two separately created lambdas usually differ.
         */
        public final kotlin.jvm.functions.Function0<kotlin.Unit> onFinish;

        public PullDownRefresh(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
            this.onFinish = function0;
        }

        /** A pull-to-refresh with nothing to run when the load ends. */
        public PullDownRefresh() {
            this(null);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PullDownRefresh(onFinish=");
            sb.append(this.onFinish);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.onFinish;
            if (function0 == null) {
                return 0;
            }
            return function0.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PullDownRefresh)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.onFinish, ((PullDownRefresh) obj).onFinish)) {
                return false;
            }
            return true;
        }
    }

    public static final class DeletedComment extends VideoEffect {
        /**
         * Used directly as the hash, so DeletedComment(3) hashes to 3.
         */
        public final int count;

        public DeletedComment(int count) {
            this.count = count;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DeletedComment(count=");
            sb.append(this.count);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            return this.count;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DeletedComment)) {
                return false;
            }
            if (!(this.count == ((DeletedComment) obj).count)) {
                return false;
            }
            return true;
        }
    }

    public static final class Download extends VideoEffect {
        public final NavigationHelper downloader;

        public Download(NavigationHelper navigationHelper) {
            // Rejects null at construction, so every Download carries a NavigationHelper for the
            // later hashCode and equals calls.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationHelper, "downloader");
            this.downloader = navigationHelper;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Download(downloader=");
            sb.append(this.downloader);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            return this.downloader.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Download)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.downloader, ((Download) obj).downloader)) {
                return false;
            }
            return true;
        }
    }

    public static final class PageSelected extends VideoEffect {
        /**
         * Hashes to the same value as RemoveInvalidItem with the same position, but the instanceof
         * check keeps the two types from ever being equal.
         */
        public final int position;

        public PageSelected(int position) {
            this.position = position;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PageSelected(position=");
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
            if (!(obj instanceof PageSelected)) {
                return false;
            }
            if (!(this.position == ((PageSelected) obj).position)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Like the other singletons below, it has no equals, hashCode or toString override, so only
     * INSTANCE matches INSTANCE; a separately constructed Play is not equal to it.
     */
    public static final class Play extends VideoEffect {
        public static final Play INSTANCE = new Play();
    }

    public static final class Mute extends VideoEffect {
        public static final Mute INSTANCE = new Mute();
    }

    public static final class Skip extends VideoEffect {
        public static final Skip INSTANCE = new Skip();
    }

    public static final class Reload extends VideoEffect {
        public static final Reload INSTANCE = new Reload();
    }

    public static final class Initial extends VideoEffect {
        /**
         * Equality and hash delegate to the AdRequester's own equals and hashCode.
         */
        public final AdRequester btAd;

        public Initial(AdRequester adRequester) {
            this.btAd = adRequester;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Initial(btAd=");
            sb.append(this.btAd);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            return this.btAd.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Initial)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.btAd, ((Initial) obj).btAd)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Close, Collapse, Expand, Pause, Resume, ClearCache, Exit, Refresh, Like, Share and Cancel
     * follow the same singleton pattern and carry no data.
     */
    public static final class Close extends VideoEffect {
        public static final Close INSTANCE = new Close();
    }

    public static final class Collapse extends VideoEffect {
        public static final Collapse INSTANCE = new Collapse();
    }

    public static final class Expand extends VideoEffect {
        public static final Expand INSTANCE = new Expand();
    }

    public static final class Pause extends VideoEffect {
        public static final Pause INSTANCE = new Pause();
    }

    public static final class Resume extends VideoEffect {
        public static final Resume INSTANCE = new Resume();
    }

    public static final class ClearCache extends VideoEffect {
        public static final ClearCache INSTANCE = new ClearCache();
    }

    public static final class Exit extends VideoEffect {
        public static final Exit INSTANCE = new Exit();
    }

    public static final class Refresh extends VideoEffect {
        public static final Refresh INSTANCE = new Refresh();
    }

    public static final class Like extends VideoEffect {
        public static final Like INSTANCE = new Like();
    }

    public static final class Share extends VideoEffect {
        public static final Share INSTANCE = new Share();
    }

    public static final class Cancel extends VideoEffect {
        public static final Cancel INSTANCE = new Cancel();
    }
}
