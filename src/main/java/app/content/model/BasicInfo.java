/*
 * Immutable, serializable summary of a video: description, title, like and comment counts as text,
 * and an int like flag. The constructor rejects null strings before assigning anything.
 * copy$default builds a changed copy by taking each field either from its arguments or from an
 * existing instance, chosen bit by bit from a mask. Equality and hashing cover all five fields.
 */
package app.content.model;

import java.io.Serializable;

import androidx.appcompat.widget.l_2;
import androidx.constraintlayout.core.a_2;

import kotlin.jvm.internal.Intrinsics;
import text.Strings;

public final class BasicInfo implements Serializable {

    /**
     * An empty holder with no members; it only gives the class a static Companion instance.
     */
    public static final Companion Companion = new Companion();

    private final String description;

    private final String likes;

    private final String title;

    private final String comments;

    /**
     * Stored as an int, compared with != in equals and added directly into hashCode.
     */
    private final int isLiked;

    public static final class Companion {
    }

    /**
     * All four string checks run before any field is assigned, so a null argument throws and
     * leaves no partly built object. isLiked comes first in the parameters even though it is the
     * last field.
     */
    public BasicInfo(int isLiked, String description, String likes, String title, String comments) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(likes, "likes");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(comments, "comments");
        this.description = description;
        this.likes = likes;
        this.title = title;
        this.comments = comments;
        this.isLiked = isLiked;
    }

    @Override
    public final int hashCode() {
        return this.isLiked + a_2.a(this.comments, a_2.a(this.title, a_2.a(this.likes, this.description.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String description = this.description;
        String likes = this.likes;
        String title = this.title;
        String comments = this.comments;
        int isLiked = this.isLiked;
        StringBuilder builder = Strings.builderOf("BasicInfo(description=", description, ", likes=", likes, ", title=");
        l_2.s(builder, title, ", comments=", comments, ", isLiked=");
        return android.support.v4.media.session.b_2.j(builder, isLiked, ")");
    }

    /**
     * Bit 1 keeps description, 2 keeps likes, 4 keeps title, 8 keeps comments and 16 keeps isLiked
     * from basicInfo; a clear bit uses the argument instead. description and title have no
     * argument, so callers must set bits 1 and 4 or the null check below throws. For example, mask
     * 29 (1+4+8+16) keeps everything except likes, giving a copy with new likes text.
     */
    public static BasicInfo copy$default(BasicInfo basicInfo, String likes, String comments, int isLiked, int mask) {
        String description = null;
        if ((mask & 1) != 0) {
            description = basicInfo.description;
        }
        if ((mask & 2) != 0) {
            likes = basicInfo.likes;
        }
        String title = (mask & 4) != 0 ? basicInfo.title : null;
        if ((mask & 8) != 0) {
            comments = basicInfo.comments;
        }
        if ((mask & 16) != 0) {
            isLiked = basicInfo.isLiked;
        }
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(likes, "likes");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(comments, "comments");
        return new BasicInfo(isLiked, description, likes, title, comments);
    }

    public final String getComments() {
        return this.comments;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLikes() {
        return this.likes;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BasicInfo)) {
            return false;
        }
        BasicInfo basicInfo = (BasicInfo) other;
        // The four strings are compared with Intrinsics.areEqual and the int flag with !=; any
        // single difference makes the result false.
        if (!Intrinsics.areEqual(this.description, basicInfo.description) || !Intrinsics.areEqual(this.likes, basicInfo.likes) || !Intrinsics.areEqual(this.title, basicInfo.title) || !Intrinsics.areEqual(this.comments, basicInfo.comments) || this.isLiked != basicInfo.isLiked) {
            return false;
        }
        return true;
    }

    /** The like count as shown: the likes text. */
    public final String getLikeCount() {
        return this.likes;
    }

    /** The comment count as shown: the comments text. */
    public final String getCommentCount() {
        return this.comments;
    }

    /** 1 when the user has liked the video, else 0: the isLiked flag. */
    public final int getLikeStatus() {
        return this.isLiked;
    }

    public final int getIsLiked() {
        return this.isLiked;
    }
}
