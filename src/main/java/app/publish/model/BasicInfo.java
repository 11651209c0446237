/*
 * Holds five values: description, likes, title, comments and an int isLiked. equals, hashCode and
 * toString each walk these fields in that same order, so two instances are equal exactly when all
 * five match.
 */
package app.publish.model;

import am.OutlineHelpers;

import java.io.Serializable;

public final class BasicInfo implements Serializable {
    private String description;
    private String likes;
    private String title;
    private String comments;
    private int isLiked;

    @Override
    public final int hashCode() {
        // description seeds the hash and must be non-null, since calling hashCode on a null field
        // throws NullPointerException. likes, title and comments are then passed to the helper one
        // at a time, each with the running value and 31.
        int descriptionHash = this.description.hashCode() * 31;
        int likesHash = androidx.constraintlayout.core.a_2.a(this.likes, descriptionHash, 31);
        int titleHash = androidx.constraintlayout.core.a_2.a(this.title, likesHash, 31);
        // isLiked is added as a plain int after the last string, so a change from 0 to 1 raises
        // the result by exactly one.
        return androidx.constraintlayout.core.a_2.a(this.comments, titleHash, 31) + this.isLiked;
    }

    @Override
    public final String toString() {
        String description = this.description;
        String likes = this.likes;
        String title = this.title;
        String comments = this.comments;
        int isLiked = this.isLiked;
        StringBuilder builder = OutlineHelpers.startToString("BasicInfo(description=", description, ", likes=", likes, ", title=");
        androidx.appcompat.widget.l_2.s(builder, title, ", comments=", comments, ", isLiked=");
        return android.support.v4.media.session.b_2.j(builder, isLiked, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasicInfo)) {
            return false;
        }
        BasicInfo basicInfo = (BasicInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to String.equals, so
        // this comparison accepts null strings; isLiked is compared as a plain int.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, basicInfo.description) || !kotlin.jvm.internal.Intrinsics.areEqual(this.likes, basicInfo.likes) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, basicInfo.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.comments, basicInfo.comments) || this.isLiked != basicInfo.isLiked) {
            return false;
        }
        return true;
    }
}
