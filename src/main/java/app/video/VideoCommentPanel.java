/*
 * A video comment sheet that supplies CommentSheetFragment with its view model, callbacks and two
 * arguments. Each getter reads a field the creator must assign first; an unset field throws
 * UninitializedPropertyAccessException naming it. Likes map to onAdded, replies to onReplay,
 * closing to onShowReplay, the page tag to pageTitle and the comment params to videoItemData. The
 * two arguments are read and written through ArgumentDelegate instances, each given its matching
 * KProperty from PROPERTIES.
 */
package app.video;

import app.argument.ArgumentDelegate;

import kotlin.Unit;

import app.content.model.TargetInfo;
import app.content.model.VideoItemData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import app.video.comment.CommentSheetFragment;
import app.video.comment.CommentViewModel;

import kotlin.reflect.KProperty;

public final class VideoCommentPanel extends CommentSheetFragment {
    public static final KProperty<Object>[] PROPERTIES;
    public CommentViewModel commentViewModel;
    public Function1<? super Integer, Unit> onDeleted;
    public kotlin.jvm.functions.Function0<Unit> onAdded;
    public Function2<? super Integer, ? super TargetInfo, Unit> onReplay;
    public kotlin.jvm.functions.Function0<Unit> onShowReplay;
    public final ArgumentDelegate<VideoItemData> videoItemDelegate;
    public final ArgumentDelegate<String> pageTitleDelegate;

    static {
        // Index 0 describes videoItemData and index 1 describes pageTitle. The getters and setters
        // below pass these indexes, so reordering the array would swap the properties each
        // delegate receives.
        KProperty[] properties = new KProperty[2];
        properties[0] = new MutablePropertyReference1Impl(VideoCommentPanel.class, "videoItemData", "getVideoItemData()Lcom/albevo/music/modules/video/impl/repository/data/VideoItemData;", 0);
        properties[1] = new MutablePropertyReference1Impl(VideoCommentPanel.class, "pageTitle", "getPageTitle()Ljava/lang/String;", 0);
        PROPERTIES = properties;
    }

    public VideoCommentPanel() {
        this.videoItemDelegate = new ArgumentDelegate<>();
        this.pageTitleDelegate = new ArgumentDelegate<>();
    }

    @Override
    public final CommentViewModel getViewModel() {
        // The field is copied to a local so the null check and the return see the same value.
        CommentViewModel commentViewModel = this.commentViewModel;
        if (commentViewModel != null) {
            return commentViewModel;
        }
        // throwUninitializedPropertyAccessException always throws; the throw null after it only
        // ends the method under Java's flow rules.
        Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
        throw null;
    }

    /**
     * Likes are served by onAdded, and reading it unassigned fails the same way.
     */
    @Override
    public final kotlin.jvm.functions.Function0<Unit> getOnLike() {
        kotlin.jvm.functions.Function0<Unit> function0 = this.onAdded;
        if (function0 != null) {
            return function0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onAdded");
        throw null;
    }

    /**
     * Deletes are served by onDeleted.
     */
    @Override
    public final Function1<Integer, Unit> getOnDelete() {
        Function1<? super Integer, Unit> function1 = this.onDeleted;
        if (function1 != null) {
            // The cast narrows the stored wildcard type to the exact Function1<Integer, Unit> that
            // the base class expects.
            return (Function1<Integer, Unit>) function1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onDeleted");
        throw null;
    }

    @Override
    public final Function2<Integer, TargetInfo, Unit> getOnReply() {
        Function2<? super Integer, ? super TargetInfo, Unit> function2 = this.onReplay;
        if (function2 != null) {
            return (Function2<Integer, TargetInfo, Unit>) function2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onReplay");
        throw null;
    }

    @Override
    public final kotlin.jvm.functions.Function0<Unit> getOnCloseClick() {
        kotlin.jvm.functions.Function0<Unit> function0 = this.onShowReplay;
        if (function0 != null) {
            return function0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onShowReplay");
        throw null;
    }

    @Override
    public final String getPageTag() {
        return getPageTitle();
    }

    @Override
    public final VideoItemData getCommentParams() {
        return getVideoItemData();
    }

    public final VideoItemData getVideoItemData() {
        // Returns whatever ArgumentDelegate yields for PROPERTIES[0]; setVideoItemData must use
        // the same index so reads see writes.
        return this.videoItemDelegate.getValue(this, PROPERTIES[0]);
    }

    public final void setVideoItemData(VideoItemData videoItemData) {
        this.videoItemDelegate.setValue(this, PROPERTIES[0], videoItemData);
    }

    public final String getPageTitle() {
        return this.pageTitleDelegate.getValue(this, PROPERTIES[1]);
    }

    public final void setPageTitle(String pageTitle) {
        this.pageTitleDelegate.setValue(this, PROPERTIES[1], pageTitle);
    }
}
