package app.video;

import app.task.g0_2;

import al.m_2;

import app.content.model.TargetInfo;
import app.content.model.VideoItemData;

import ll.l_2;
import ll.p_2;

import app.crypto.k_2;
import app.crypto.n_2;

import app.video.comment.CommentSheetFragment;
import app.video.comment.CommentViewModel;

import reflect.i_2;

public final class VideoCommentPanel extends CommentSheetFragment {
    /**
     * Index 0 is the video item and index 1 is the page title. The getters below index this array,
     * so the order must stay fixed.
     */
    public static final i_2<Object>[] PROPERTIES;
    public CommentViewModel commentViewModel;
    public l_2<? super Integer, m_2> onDeleted;
    public ll.a_2<m_2> onAdded;
    public p_2<? super Integer, ? super TargetInfo, m_2> onReplay;
    public ll.a_2<m_2> onShowReplay;
    public final g0_2 videoItemDelegate;
    public final g0_2 pageTitleDelegate;

    static {
        i_2[] properties = new i_2[2];
        properties[0] = new n_2(VideoCommentPanel.class, "videoItemData", "getVideoItemData()Lcom/albevo/music/modules/video/impl/repository/data/VideoItemData;");
        properties[1] = new n_2(VideoCommentPanel.class, "pageTitle", "getPageTitle()Ljava/lang/String;");
        PROPERTIES = properties;
    }

    public VideoCommentPanel() {
        this.videoItemDelegate = new g0_2();
        this.pageTitleDelegate = new g0_2();
    }

    /**
     * If commentViewModel is read before it is assigned, this ends in an exception instead of
     * returning null.
     */
    @Override
    public final CommentViewModel getViewModel() {
        CommentViewModel commentViewModel = this.commentViewModel;
        if (commentViewModel != null) {
            return commentViewModel;
        }
        k_2.m("commentViewModel");
        throw null;
    }

    /**
     * Refresh is served by onAdded, and reading it unassigned fails the same way.
     */
    @Override
    public final ll.a_2<m_2> getOnRefresh() {
        ll.a_2<m_2> function0 = this.onAdded;
        if (function0 != null) {
            return function0;
        }
        k_2.m("onAdded");
        throw null;
    }

    /**
     * Likes are served by onDeleted.
     */
    @Override
    public final l_2<Integer, m_2> getOnLike() {
        l_2<? super Integer, m_2> function1 = this.onDeleted;
        if (function1 != null) {
            return (l_2<Integer, m_2>) function1;
        }
        k_2.m("onDeleted");
        throw null;
    }

    /**
     * Replies are served by onReplay.
     */
    @Override
    public final p_2<Integer, TargetInfo, m_2> getOnReply() {
        p_2<? super Integer, ? super TargetInfo, m_2> function2 = this.onReplay;
        if (function2 != null) {
            return (p_2<Integer, TargetInfo, m_2>) function2;
        }
        k_2.m("onReplay");
        throw null;
    }

    /**
     * Close clicks are served by onShowReplay.
     */
    @Override
    public final ll.a_2<m_2> getOnCloseClick() {
        ll.a_2<m_2> function0 = this.onShowReplay;
        if (function0 != null) {
            return function0;
        }
        k_2.m("onShowReplay");
        throw null;
    }

    @Override
    public final String getPageTag() {
        // The page tag is read from the pageTitle property.
        return (String) this.pageTitleDelegate.w(this, PROPERTIES[1]);
    }

    @Override
    public final VideoItemData getCommentParams() {
        return (VideoItemData) this.videoItemDelegate.w(this, PROPERTIES[0]);
    }
}
