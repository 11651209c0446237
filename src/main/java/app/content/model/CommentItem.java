/*
 * A serializable comment record with final fields, whose equals, hashCode and toString cover all
 * fourteen fields. The type field tells three roles apart. asChildReply re-parents an item as a
 * CHILD under a given author and comment. asInteraction derives an INTERACTION entry folded under
 * this comment. Both go through the static copy, which uses a bit mask to merge kept source fields
 * with new values and then re-checks the required ones. CommentSendResult builds fresh items
 * directly through the constructor.
 */
package app.content.model;

import androidx.appcompat.widget.l_2;
import androidx.constraintlayout.core.a_2;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import text.Strings;
import video.overlay.TimeAndCountFormatter;

public final class CommentItem implements Serializable {
    /**
     * Praise state held as an int and compared numerically; asChildReply and asInteraction both
     * keep the source value.
     */
    private final int isPraised;
    private final String avatarSmall;
    private final String text;
    /**
     * Required and never null; asInteraction derives the interaction's own id from this string's
     * hashCode.
     */
    private final String commentId;
    /**
     * Never null after construction, like pUID; toParentItem fills both with empty strings for
     * top-level comments.
     */
    private final String pCommentID;
    private final String publishDate;
    private final String nickname;
    private final String pUID;
    private final String praiseNum;
    private final String uid;
    private final String replyNum;
    /**
     * asChildReply sets NONE, asInteraction sets FOLD, and both CommentSendResult builders start
     * at NONE.
     */
    private final FoldState interactionState;
    /**
     * Nullable: toParentItem passes null, and copy drops it to null unless mask bit 512 is set.
     */
    private final TargetInfo targetInfo;
    private final CommentType type;

    /**
     * Unlike the other references, uid, nickname, avatarSmall, replyNum and targetInfo are not
     * passed to Intrinsics.checkNotNullParameter here.
     */
    public CommentItem(String commentId, String text, String uid, String publishDate, int isPraised, String praiseNum, String nickname, String avatarSmall, String replyNum, TargetInfo targetInfo, CommentType type, String pUID, String pCommentID, FoldState interactionState) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(publishDate, "publishDate");
        Intrinsics.checkNotNullParameter(praiseNum, "praiseNum");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(pUID, "pUID");
        Intrinsics.checkNotNullParameter(pCommentID, "pCommentID");
        Intrinsics.checkNotNullParameter(interactionState, "interactionState");
        this.commentId = commentId;
        this.text = text;
        this.uid = uid;
        this.publishDate = publishDate;
        this.isPraised = isPraised;
        this.praiseNum = praiseNum;
        this.nickname = nickname;
        this.avatarSmall = avatarSmall;
        this.replyNum = replyNum;
        this.targetInfo = targetInfo;
        this.type = type;
        this.pUID = pUID;
        this.pCommentID = pCommentID;
        this.interactionState = interactionState;
    }

    public final CommentItem asChildReply(String pUID, String pCommentID) {
        Intrinsics.checkNotNullParameter(pUID, "pUID");
        Intrinsics.checkNotNullParameter(pCommentID, "pCommentID");
        // Mask 1023 sets bits 0 through 9, so commentId, text, uid, publishDate, isPraised,
        // praiseNum, nickname, avatarSmall, replyNum and targetInfo all come from this item, and
        // the null and 0 arguments in those slots are ignored. Only type, pUID, pCommentID and
        // interactionState take new values: CHILD, the given parents and NONE.
        return copy(this, null, 0, null, null, CommentType.CHILD, pUID, pCommentID, FoldState.NONE, 1023);
    }

    /**
     * Builds the INTERACTION entry attached under this comment. Its id comes from this commentId's
     * hashCode, its parent fields point back to this item's uid and commentId, and it starts
     * folded.
     */
    public final CommentItem asInteraction(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        String commentId = this.commentId;
        SimpleDateFormat dateFormat = TimeAndCountFormatter.sdfYyyyMMdd;
        Intrinsics.checkNotNullParameter(commentId, "<this>");
        // For commentId "abc" the hash is 97*961 + 98*31 + 99 = 96354, giving id "96354";
        // different commentIds with equal hashCodes map to the same id.
        String interactionId = String.valueOf(commentId.hashCode());
        CommentType type = CommentType.INTERACTION;
        // uid may be null because the constructor does not check it; in that case the pUID check
        // inside copy throws.
        String uid = this.uid;
        String parentCommentId = this.commentId;
        FoldState state = FoldState.FOLD;
        String replyNum;
        // An empty number falls back to this item's own replyNum, so asInteraction("") keeps the
        // current count and asInteraction("12") sets it to "12".
        if (number.length() == 0) {
            replyNum = this.replyNum;
        } else {
            replyNum = number;
        }

        // Mask 766 is 2+4+8+16+32+64+128+512, so text, uid, publishDate, isPraised, praiseNum,
        // nickname, avatarSmall and targetInfo are kept, and the 0 and null passed for isPraised
        // and praiseNum have no effect. commentId, replyNum, type, pUID, pCommentID and
        // interactionState take the values computed above.
        return copy(this, interactionId, 0, null, replyNum, type, uid, parentCommentId, state, 766);
    }

    /**
     * Compares all fourteen fields. Intrinsics.areEqual treats two nulls as equal, which matters
     * for the unchecked uid, nickname, avatarSmall, replyNum and targetInfo. The two enum fields
     * are compared by identity.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CommentItem)) {
            return false;
        } else {
            CommentItem other = (CommentItem)obj;
            if (!Intrinsics.areEqual(this.commentId, other.commentId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.uid, other.uid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publishDate, other.publishDate)) {
                return false;
            } else if (this.isPraised != other.isPraised) {
                return false;
            } else if (!Intrinsics.areEqual(this.praiseNum, other.praiseNum)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nickname, other.nickname)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarSmall, other.avatarSmall)) {
                return false;
            } else if (!Intrinsics.areEqual(this.replyNum, other.replyNum)) {
                return false;
            } else if (!Intrinsics.areEqual(this.targetInfo, other.targetInfo)) {
                return false;
            } else if (this.type != other.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.pUID, other.pUID)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pCommentID, other.pCommentID)) {
                return false;
            } else if (this.interactionState != other.interactionState) {
                return false;
            }

            return true;
        }
    }

    /**
     * May be null, since neither the constructor nor copy checks it.
     */
    public final String getAvatarSmall() {
        return this.avatarSmall;
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final FoldState getInteractionState() {
        return this.interactionState;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getPCommentID() {
        return this.pCommentID;
    }

    public final String getPUID() {
        return this.pUID;
    }

    public final String getPraiseNum() {
        return this.praiseNum;
    }

    public final String getPublishDate() {
        return this.publishDate;
    }

    /**
     * A count kept as a string; the CommentSendResult builders start it at "0", and asInteraction
     * may replace it.
     */
    public final String getReplyNum() {
        return this.replyNum;
    }

    public final TargetInfo getTargetInfo() {
        return this.targetInfo;
    }

    public final String getText() {
        return this.text;
    }

    public final CommentType getType() {
        return this.type;
    }

    /**
     * May be null; asInteraction copies it into the derived item's pUID.
     */
    public final String getUid() {
        return this.uid;
    }

    public final int getIsPraised() {
        return this.isPraised;
    }

    /**
     * Starts from commentId.hashCode() * 31 and passes the running value, with the next field and
     * 31, through each step, following the field order of equals.
     */
    public final int hashCode() {
        int hash = this.commentId.hashCode() * 31;
        hash = a_2.a(this.text, hash, 31);
        hash = a_2.a(this.uid, hash, 31);
        // isPraised is added directly as an int before the multiply by 31.
        hash = (a_2.a(this.publishDate, hash, 31) + this.isPraised) * 31;
        hash = a_2.a(this.praiseNum, hash, 31);
        hash = a_2.a(this.nickname, hash, 31);
        hash = a_2.a(this.avatarSmall, hash, 31);
        hash = a_2.a(this.replyNum, hash, 31);
        TargetInfo targetInfo = this.targetInfo;
        // targetInfo is the only field null-tested here, and null contributes 0.
        hash = (hash + (targetInfo == null ? 0 : targetInfo.hashCode())) * 31;
        hash = (this.type.hashCode() + hash) * 31;
        hash = a_2.a(this.pUID, hash, 31);
        hash = a_2.a(this.pCommentID, hash, 31);
        // interactionState is added last, with no further multiply.
        return this.interactionState.hashCode() + hash;
    }

    /**
     * Output is labelled VideoCommentItemData and lists the fields in constructor-parameter order,
     * ending with ")".
     */
    public final String toString() {
        String commentId = this.commentId;
        String text = this.text;
        String uid = this.uid;
        String publishDate = this.publishDate;
        int isPraised = this.isPraised;
        String praiseNum = this.praiseNum;
        String nickname = this.nickname;
        String avatarSmall = this.avatarSmall;
        String replyNum = this.replyNum;
        TargetInfo targetInfo = this.targetInfo;
        CommentType type = this.type;
        String pUID = this.pUID;
        String pCommentID = this.pCommentID;
        FoldState interactionState = this.interactionState;
        StringBuilder builder = Strings.builderOf("VideoCommentItemData(commentId=", commentId, ", text=", text, ", uid=");
        l_2.s(builder, uid, ", publishDate=", publishDate, ", isPraised=");
        builder.append(isPraised);
        builder.append(", praiseNum=");
        builder.append(praiseNum);
        builder.append(", nickname=");
        l_2.s(builder, nickname, ", avatarSmall=", avatarSmall, ", replyNum=");
        builder.append(replyNum);
        builder.append(", targetInfo=");
        builder.append(targetInfo);
        builder.append(", type=");
        builder.append(type);
        builder.append(", pUID=");
        builder.append(pUID);
        builder.append(", pCommentID=");
        builder.append(pCommentID);
        builder.append(", interactionState=");
        builder.append(interactionState);
        builder.append(")");
        return builder.toString();
    }

    // Each set bit of mask (in field declaration order, commentId = bit 0) keeps that field from source;
    // a cleared bit takes the argument, or null for fields without an argument.
    public static CommentItem copy(CommentItem source, String commentId, int isPraised, String praiseNum, String replyNum, CommentType type, String pUID, String pCommentID, FoldState interactionState, int mask) {
        // Bit values by field: commentId 1, text 2, uid 4, publishDate 8, isPraised 16, praiseNum
        // 32, nickname 64, avatarSmall 128, replyNum 256, targetInfo 512, type 1024, pUID 2048,
        // pCommentID 4096, interactionState 8192.
        String newCommentId;
        String newText;
        String newUid;
        String newPublishDate;
        int newIsPraised;
        String newPraiseNum;
        String newNickname;
        String newAvatarSmall;
        String newReplyNum;
        TargetInfo newTargetInfo;
        CommentType newType;
        String newPUID;
        String newPCommentID;
        FoldState newInteractionState;
        if ((mask & 1) != 0) {
            newCommentId = source.commentId;
        } else {
            newCommentId = commentId;
        }

        // text has no argument, so a mask without bit 2 yields null here and the later text check
        // throws; publishDate and bit 8 behave the same way.
        if ((mask & 2) != 0) {
            newText = source.text;
        } else {
            newText = null;
        }

        if ((mask & 4) != 0) {
            newUid = source.uid;
        } else {
            newUid = null;
        }

        if ((mask & 8) != 0) {
            newPublishDate = source.publishDate;
        } else {
            newPublishDate = null;
        }

        if ((mask & 16) != 0) {
            newIsPraised = source.isPraised;
        } else {
            newIsPraised = isPraised;
        }

        if ((mask & 32) != 0) {
            newPraiseNum = source.praiseNum;
        } else {
            newPraiseNum = praiseNum;
        }

        if ((mask & 64) != 0) {
            newNickname = source.nickname;
        } else {
            newNickname = null;
        }

        if ((mask & 128) != 0) {
            newAvatarSmall = source.avatarSmall;
        } else {
            newAvatarSmall = null;
        }

        if ((mask & 256) != 0) {
            newReplyNum = source.replyNum;
        } else {
            newReplyNum = replyNum;
        }

        // Clearing bit 512 drops targetInfo to null, which the constructor accepts.
        if ((mask & 512) != 0) {
            newTargetInfo = source.targetInfo;
        } else {
            newTargetInfo = null;
        }

        if ((mask & 1024) != 0) {
            newType = source.type;
        } else {
            newType = type;
        }

        if ((mask & 2048) != 0) {
            newPUID = source.pUID;
        } else {
            newPUID = pUID;
        }

        if ((mask & 4096) != 0) {
            newPCommentID = source.pCommentID;
        } else {
            newPCommentID = pCommentID;
        }

        if ((mask & 8192) != 0) {
            newInteractionState = source.interactionState;
        } else {
            newInteractionState = interactionState;
        }

        // These checks run on the merged values after each field has been picked from source or
        // argument. Like the constructor, they leave uid, nickname, avatarSmall and replyNum
        // unchecked.
        Intrinsics.checkNotNullParameter(newCommentId, "commentId");
        Intrinsics.checkNotNullParameter(newText, "text");
        Intrinsics.checkNotNullParameter(newPublishDate, "publishDate");
        Intrinsics.checkNotNullParameter(newPraiseNum, "praiseNum");
        Intrinsics.checkNotNullParameter(newType, "type");
        Intrinsics.checkNotNullParameter(newPUID, "pUID");
        Intrinsics.checkNotNullParameter(newPCommentID, "pCommentID");
        Intrinsics.checkNotNullParameter(newInteractionState, "interactionState");
        // The constructor repeats the same null checks on these merged values.
        return new CommentItem(newCommentId, newText, newUid, newPublishDate, newIsPraised, newPraiseNum, newNickname, newAvatarSmall, newReplyNum, newTargetInfo, newType, newPUID, newPCommentID, newInteractionState);
    }
}
