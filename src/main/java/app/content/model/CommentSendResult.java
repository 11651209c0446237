/*
 * Carries a comment id, praise state, praise count and publish date, and turns them into a
 * CommentItem. toParentItem makes a top-level PAREN item, and toChildItem makes a CHILD reply with
 * the given parents. Both fill the author fields from the global AppHelper.userInfo at call time,
 * and both start with replyNum "0" and FoldState NONE.
 */
package app.content.model;

import android.support.v4.media.d_2;
import android.support.v4.media.session.h_2;
import androidx.constraintlayout.core.a_2;
import kotlin.jvm.internal.Intrinsics;
import app.di.AppHelper;
import java.io.Serializable;
import user.model.AccountModel;

public final class CommentSendResult implements Serializable {
    private final String commentId;
    private final int isPraised;
    private final String praiseNum;
    private final String publishDate;

    /**
     * Sets the defaults commentId "-1", isPraised 0, praiseNum "0" and publishDate "0"; the fields
     * are final, so an instance built here keeps these values.
     */
    public CommentSendResult() {
        this.commentId = "-1";
        this.isPraised = 0;
        this.praiseNum = "0";
        this.publishDate = "0";
    }

    public final CommentItem toChildItem(String text, TargetInfo targetInfo, String pUID, String pCommentID) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(pUID, "pUID");
        Intrinsics.checkNotNullParameter(pCommentID, "pCommentID");
        String commentId = this.commentId;
        // Read once per call, so a later change to AppHelper.userInfo does not alter items already
        // built.
        AccountModel user = AppHelper.userInfo;
        String uid;
        // With no user, or a user whose uid is null, the author uid falls back to "0"; nickname
        // and avatar fall back to empty strings below.
        if (user == null || (uid = user.uid) == null) {
            uid = "0";
        }

        String publishDate = this.publishDate;
        int isPraised = this.isPraised;
        String praiseNum = this.praiseNum;
        String nickname;
        if (user == null || (nickname = user.nickname) == null) {
            nickname = "";
        }

        String avatar;
        if (user == null || (avatar = user.avatar) == null) {
            avatar = "";
        }

        CommentType type = CommentType.CHILD;
        FoldState state = FoldState.NONE;
        // targetInfo is passed straight through and may be null, since CommentItem does not check
        // it.
        return new CommentItem(commentId, text, uid, publishDate, isPraised, praiseNum, nickname, avatar, "0", targetInfo, type, pUID, pCommentID, state);
    }

    public final CommentItem toParentItem(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        String commentId = this.commentId;
        // Same author lookup and fallbacks as toChildItem: uid "0", and empty nickname and avatar.
        AccountModel user = AppHelper.userInfo;
        String uid;
        if (user == null || (uid = user.uid) == null) {
            uid = "0";
        }

        String publishDate = this.publishDate;
        int isPraised = this.isPraised;
        String praiseNum = this.praiseNum;
        String nickname;
        if (user == null || (nickname = user.nickname) == null) {
            nickname = "";
        }

        String avatar;
        if (user == null || (avatar = user.avatar) == null) {
            avatar = "";
        }

        CommentType type = CommentType.PAREN;
        FoldState state = FoldState.NONE;
        // A top-level item gets a null targetInfo and empty pUID and pCommentID, which still pass
        // CommentItem's non-null checks.
        return new CommentItem(commentId, text, uid, publishDate, isPraised, praiseNum, nickname, avatar, "0", (TargetInfo)null, type, "", "", state);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CommentSendResult)) {
            return false;
        } else {
            CommentSendResult other = (CommentSendResult)obj;
            if (!Intrinsics.areEqual(this.commentId, other.commentId)) {
                return false;
            } else if (this.isPraised != other.isPraised) {
                return false;
            } else if (!Intrinsics.areEqual(this.praiseNum, other.praiseNum)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publishDate, other.publishDate)) {
                return false;
            }

            return true;
        }
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final String getPublishDate() {
        return this.publishDate;
    }

    public final int hashCode() {
        int commentHash = this.commentId.hashCode();
        int isPraised = this.isPraised;
        // Starts from (commentId hash * 31 + isPraised) * 31, threads praiseNum through, and adds
        // publishDate's hash last.
        return this.publishDate.hashCode() + a_2.a(this.praiseNum, (commentHash * 31 + isPraised) * 31, 31);
    }

    public final String toString() {
        String commentId = this.commentId;
        int isPraised = this.isPraised;
        String praiseNum = this.praiseNum;
        String publishDate = this.publishDate;
        return d_2.i(h_2.j("VideoCommentSendResult(commentId=", commentId, ", isPraised=", isPraised, ", praiseNum="), praiseNum, ", publishDate=", publishDate, ")");
    }
}
