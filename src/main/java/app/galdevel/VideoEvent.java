/*
 * Defines the intents sent to the video view model, such as KeepScreenOnEvent, which GaldeVelView
 * dispatches. Each nested type is one kind of request, marked as an MVIIntent. Most carry the
 * VideoItemData they apply to and act as value objects: equals, hashCode and toString are built
 * from their fields, so two intents made from equal data compare equal. BackEvent and RefreshEvent
 * hold no data and expose one shared INSTANCE without overriding equals, so they compare by
 * identity. PullRefreshEvent carries a completion callback that defaults to the shared no-op
 * EmptyAction.
 */
package app.galdevel;

import android.support.v4.media.d_2;

import kotlin.Unit;

import app.content.model.VideoItemData;

import dialog.MVIIntent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public interface VideoEvent extends MVIIntent {

    /**
     * The implicit public constructor can still create more instances, and any of them is unequal
     * to INSTANCE.
     */
    public final class BackEvent implements VideoEvent {
        public static final BackEvent INSTANCE = new BackEvent();
    }

    public final class ClickAvatarEvent implements VideoEvent {
        public final VideoItemData videoItemData;

        public ClickAvatarEvent(VideoItemData videoItemData2) {
            // A null item is rejected here, which is why equals and hashCode below use
            // videoItemData without a null check.
            Intrinsics.checkNotNullParameter(videoItemData2, "videoItemData");
            this.videoItemData = videoItemData2;
        }

        /**
         * Equality depends only on the item, so two avatar clicks on equal items are equal. A null
         * argument, or one of another type, fails the instanceof test and gives false.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickAvatarEvent)) {
                return false;
            }
            ClickAvatarEvent clickAvatarEvent = (ClickAvatarEvent) obj;
            if (this.videoItemData.equals(clickAvatarEvent.videoItemData)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // Consistent with equals: equal items give equal hashes.
            return this.videoItemData.hashCode();
        }

        public final String toString() {
            // Prints as ClickAvatar(videoItemData=...), without the Event suffix, with the item's
            // own toString in the middle.
            return "ClickAvatar(videoItemData=" + this.videoItemData + ")";
        }
    }

    /**
     * Same value behaviour as ClickAvatarEvent, but a distinct final type: a comment-edit click
     * never equals a comment click on the same item, because instanceof checks this exact class.
     */
    public final class ClickCommentEditEvent implements VideoEvent {
        public final VideoItemData videoItemData;

        public ClickCommentEditEvent(VideoItemData videoItemData2) {
            Intrinsics.checkNotNullParameter(videoItemData2, "videoItemData");
            this.videoItemData = videoItemData2;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickCommentEditEvent)) {
                return false;
            }
            ClickCommentEditEvent clickCommentEditEvent = (ClickCommentEditEvent) obj;
            if (this.videoItemData.equals(clickCommentEditEvent.videoItemData)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.videoItemData.hashCode();
        }

        public final String toString() {
            return "ClickCommentEdit(videoItemData=" + this.videoItemData + ")";
        }
    }

    public final class ClickCommentEvent implements VideoEvent {
        public final VideoItemData videoItemData;

        public ClickCommentEvent(VideoItemData videoItemData2) {
            Intrinsics.checkNotNullParameter(videoItemData2, "videoItemData");
            this.videoItemData = videoItemData2;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickCommentEvent)) {
                return false;
            }
            ClickCommentEvent clickCommentEvent = (ClickCommentEvent) obj;
            if (this.videoItemData.equals(clickCommentEvent.videoItemData)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.videoItemData.hashCode();
        }

        public final String toString() {
            return "ClickComment(videoItemData=" + this.videoItemData + ")";
        }
    }

    /**
     * Like the other single-item clicks, equality and hashing follow the carried item alone.
     */
    public final class ClickDownloadEvent implements VideoEvent {
        public final VideoItemData videoItemData;

        public ClickDownloadEvent(VideoItemData videoItemData2) {
            Intrinsics.checkNotNullParameter(videoItemData2, "videoItemData");
            this.videoItemData = videoItemData2;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickDownloadEvent)) {
                return false;
            }
            ClickDownloadEvent clickDownloadEvent = (ClickDownloadEvent) obj;
            if (this.videoItemData.equals(clickDownloadEvent.videoItemData)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.videoItemData.hashCode();
        }

        public final String toString() {
            return "ClickDownload(videoItemData=" + this.videoItemData + ")";
        }
    }

    public final class ClickFollowEvent implements VideoEvent {
        public final VideoItemData videoItemData;

        public ClickFollowEvent(VideoItemData videoItemData2) {
            // As with its sibling events, checkNotNullParameter throws on a null item before the
            // field is set, so an instance never holds null.
            Intrinsics.checkNotNullParameter(videoItemData2, "videoItemData");
            this.videoItemData = videoItemData2;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickFollowEvent)) {
                return false;
            }
            ClickFollowEvent clickFollowEvent = (ClickFollowEvent) obj;
            if (this.videoItemData.equals(clickFollowEvent.videoItemData)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.videoItemData.hashCode();
        }

        public final String toString() {
            return "ClickFollow(videoItemData=" + this.videoItemData + ")";
        }
    }

    /**
     * Kept separate from DoubleClickEvent, so a like click and a double-click on the same item are
     * never equal.
     */
    public final class ClickLikeEvent implements VideoEvent {
        public final VideoItemData videoItemData;

        public ClickLikeEvent(VideoItemData videoItemData2) {
            Intrinsics.checkNotNullParameter(videoItemData2, "videoItemData");
            this.videoItemData = videoItemData2;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickLikeEvent)) {
                return false;
            }
            ClickLikeEvent clickLikeEvent = (ClickLikeEvent) obj;
            if (this.videoItemData.equals(clickLikeEvent.videoItemData)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.videoItemData.hashCode();
        }

        public final String toString() {
            return "ClickLike(videoItemData=" + this.videoItemData + ")";
        }
    }

    public final class ClickNicknameEvent implements VideoEvent {
        public final VideoItemData videoItemData;

        public ClickNicknameEvent(VideoItemData videoItemData2) {
            Intrinsics.checkNotNullParameter(videoItemData2, "videoItemData");
            this.videoItemData = videoItemData2;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickNicknameEvent)) {
                return false;
            }
            ClickNicknameEvent clickNicknameEvent = (ClickNicknameEvent) obj;
            if (this.videoItemData.equals(clickNicknameEvent.videoItemData)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.videoItemData.hashCode();
        }

        public final String toString() {
            return "ClickNickname(videoItemData=" + this.videoItemData + ")";
        }
    }

    public final class ClickPlayEvent implements VideoEvent {
        public final VideoItemData videoItemData;

        public ClickPlayEvent(VideoItemData videoItemData2) {
            Intrinsics.checkNotNullParameter(videoItemData2, "videoItemData");
            this.videoItemData = videoItemData2;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickPlayEvent)) {
                return false;
            }
            ClickPlayEvent clickPlayEvent = (ClickPlayEvent) obj;
            if (this.videoItemData.equals(clickPlayEvent.videoItemData)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.videoItemData.hashCode();
        }

        public final String toString() {
            return "ClickPlay(videoItemData=" + this.videoItemData + ")";
        }
    }

    public final class ClickReportEvent implements VideoEvent {
        public final VideoItemData videoItemData;

        public ClickReportEvent(VideoItemData videoItemData2) {
            Intrinsics.checkNotNullParameter(videoItemData2, "videoItemData");
            this.videoItemData = videoItemData2;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickReportEvent)) {
                return false;
            }
            ClickReportEvent clickReportEvent = (ClickReportEvent) obj;
            if (this.videoItemData.equals(clickReportEvent.videoItemData)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.videoItemData.hashCode();
        }

        public final String toString() {
            return "ClickReport(videoItemData=" + this.videoItemData + ")";
        }
    }

    /**
     * Unlike the other click intents, this one also records byClick, and both fields must match
     * for equality: the same item with byClick true and with byClick false gives two unequal
     * events.
     */
    public final class ClickRoseEvent implements VideoEvent {
        public final boolean byClick;
        public final VideoItemData videoItemData;

        public ClickRoseEvent(VideoItemData videoItemData2, boolean byClick) {
            Intrinsics.checkNotNullParameter(videoItemData2, "videoItemData");
            this.videoItemData = videoItemData2;
            this.byClick = byClick;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickRoseEvent)) {
                return false;
            }
            ClickRoseEvent clickRoseEvent = (ClickRoseEvent) obj;
            if (this.videoItemData.equals(clickRoseEvent.videoItemData) && this.byClick == clickRoseEvent.byClick) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // Combines the fields with a multiplier of 31: an item hashing to 10 gives 311 when
            // byClick is true and 310 when it is false.
            return (this.videoItemData.hashCode() * 31) + (this.byClick ? 1 : 0);
        }

        public final String toString() {
            return "ClickRose(videoItemData=" + this.videoItemData + ", byClick=" + this.byClick + ")";
        }
    }

    public final class ClickShareEvent implements VideoEvent {
        public final VideoItemData videoItemData;

        public ClickShareEvent(VideoItemData videoItemData2) {
            Intrinsics.checkNotNullParameter(videoItemData2, "videoItemData");
            this.videoItemData = videoItemData2;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickShareEvent)) {
                return false;
            }
            ClickShareEvent clickShareEvent = (ClickShareEvent) obj;
            if (this.videoItemData.equals(clickShareEvent.videoItemData)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.videoItemData.hashCode();
        }

        public final String toString() {
            return "ClickShare(videoItemData=" + this.videoItemData + ")";
        }
    }

    public final class DoubleClickEvent implements VideoEvent {
        public final VideoItemData videoItemData;

        public DoubleClickEvent(VideoItemData videoItemData2) {
            Intrinsics.checkNotNullParameter(videoItemData2, "videoItemData");
            this.videoItemData = videoItemData2;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DoubleClickEvent)) {
                return false;
            }
            DoubleClickEvent doubleClickEvent = (DoubleClickEvent) obj;
            if (this.videoItemData.equals(doubleClickEvent.videoItemData)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.videoItemData.hashCode();
        }

        public final String toString() {
            return "DoubleClick(videoItemData=" + this.videoItemData + ")";
        }
    }

    public final class InitialEvent implements VideoEvent {
        /**
         * channel may be null. The constructor doesn't check it, areEqual treats two nulls as
         * equal, and hashCode maps null to 0.
         */
        public final String channel;

        public InitialEvent(String channel) {
            this.channel = channel;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InitialEvent)) {
                return false;
            }
            if (Intrinsics.areEqual(this.channel, ((InitialEvent) obj).channel)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            String str = this.channel;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        public final String toString() {
            return d_2.f("Initial(channel=", this.channel, ")");
        }
    }

    public final class InsertVideoEvent implements VideoEvent {
        public final String code;

        /**
         * code isn't null-checked here, but hashCode calls code.hashCode(), so code must be
         * non-null for the event to be hashed; equals goes through areEqual and accepts null.
         */
        public InsertVideoEvent(String code) {
            this.code = code;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InsertVideoEvent)) {
                return false;
            }
            if (Intrinsics.areEqual(this.code, ((InsertVideoEvent) obj).code)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.code.hashCode();
        }

        public final String toString() {
            return d_2.f("InsertVideo(code=", this.code, ")");
        }
    }

    /**
     * GaldeVelView.setPlaybackActive sends this event. hashCode is 1 for on and 0 for off, so the
     * two possible events hash differently.
     */
    public final class KeepScreenOnEvent implements VideoEvent {
        public final boolean on;

        public KeepScreenOnEvent(boolean on) {
            this.on = on;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof KeepScreenOnEvent)) {
                return false;
            }
            if (this.on == ((KeepScreenOnEvent) obj).on) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.on ? 1 : 0;
        }

        public final String toString() {
            return "KeepScreenOn(on=" + this.on + ")";
        }
    }

    public final class NeedLoginIntentEvent implements VideoEvent {
        /**
         * Wraps another VideoEvent. Equality defers to the wrapped event, and hashCode calls its
         * hashCode, so the wrapped event must be non-null for hashing.
         */
        public final VideoEvent intent;

        public NeedLoginIntentEvent(VideoEvent videoEvent) {
            this.intent = videoEvent;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NeedLoginIntentEvent)) {
                return false;
            }
            if (Intrinsics.areEqual(this.intent, ((NeedLoginIntentEvent) obj).intent)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.intent.hashCode();
        }

        public final String toString() {
            return "NeedLoginIntent(intent=" + this.intent + ")";
        }
    }

    public final class PullRefreshEvent implements VideoEvent {
        public final Function0<Unit> onFinish;

        /**
         * Chains through the int constructor to the EmptyAction callback, so every event built
         * this way holds the same EmptyAction.INSTANCE and all of them compare equal.
         */
        public PullRefreshEvent() {
            this(0);
        }

        // The argument is ignored; the no-op callback is always used.
        public PullRefreshEvent(int i) {
            this(EmptyAction.INSTANCE);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PullRefreshEvent)) {
                return false;
            }
            // Callbacks are compared with their own equals, so two events are equal only when
            // their callbacks are.
            if (this.onFinish.equals(((PullRefreshEvent) obj).onFinish)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.onFinish.hashCode();
        }

        public final String toString() {
            return "PullRefresh(onFinish=" + this.onFinish + ")";
        }

        /**
         * The primary constructor rejects a null callback, so onFinish is never null afterwards.
         */
        public PullRefreshEvent(Function0<Unit> function0) {
            Intrinsics.checkNotNullParameter(function0, "onFinish");
            this.onFinish = function0;
        }
    }

    public final class RefreshEvent implements VideoEvent {
        public static final RefreshEvent INSTANCE = new RefreshEvent();
    }

    public final class ReportSuccessEvent implements VideoEvent {
        public final String code;

        /**
         * As with InsertVideoEvent, code is stored unchecked and must be non-null for hashCode.
         */
        public ReportSuccessEvent(String code) {
            this.code = code;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReportSuccessEvent)) {
                return false;
            }
            if (Intrinsics.areEqual(this.code, ((ReportSuccessEvent) obj).code)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.code.hashCode();
        }

        public final String toString() {
            return d_2.f("ReportSuccess(code=", this.code, ")");
        }
    }
}
