/*
 * Serializable value holder for one ad's seven string fields: content type, audio, ad id, ad group
 * id, comment, like and duration. Equality, hashing and the text form all cover the same seven
 * fields, so two instances that agree field by field compare equal and hash alike. Five getters
 * expose a subset for reading, leaving contentType and adGroupId readable only through equals,
 * hashCode and toString.
 */
package app.content.model;

import java.io.Serializable;

import androidx.appcompat.widget.l_2;
import androidx.constraintlayout.core.a_2;

import kotlin.jvm.internal.Intrinsics;
import text.Strings;

public final class AdInfo2 implements Serializable {

    /**
     * No code in this class sets it, and hashCode calls contentType.hashCode() directly, so it
     * must be non-null before the object is hashed.
     */
    private String contentType;

    private String audio;

    private String adId;

    private String adGroupId;

    private String comment;

    private String like;

    /**
     * Like contentType, hashCode dereferences this field directly, so a null duration throws
     * there.
     */
    private String duration;

    @Override
    public final int hashCode() {
        return this.duration.hashCode() + a_2.a(this.like, a_2.a(this.comment, a_2.a(this.adGroupId, a_2.a(this.adId, a_2.a(this.audio, this.contentType.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String contentType = this.contentType;
        String audio = this.audio;
        String adId = this.adId;
        String adGroupId = this.adGroupId;
        String comment = this.comment;
        String like = this.like;
        String duration = this.duration;
        // The text form follows the same field order as the equals check, from contentType through
        // duration, wrapped as AdInfo(...).
        StringBuilder builder = Strings.builderOf("AdInfo(contentType=", contentType, ", audio=", audio, ", adId=");
        l_2.s(builder, adId, ", adGroupId=", adGroupId, ", comment=");
        l_2.s(builder, comment, ", like=", like, ", duration=");
        return android.support.v4.media.a_2.g(builder, duration, ")");
    }

    public final String getAdId() {
        return this.adId;
    }

    public final String getAudio() {
        return this.audio;
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getDuration() {
        return this.duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdInfo2)) {
            return false;
        }
        AdInfo2 adInfo = (AdInfo2) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so equals
        // tolerates null fields that hashCode would not.
        if (!Intrinsics.areEqual(this.contentType, adInfo.contentType) || !Intrinsics.areEqual(this.audio, adInfo.audio) || !Intrinsics.areEqual(this.adId, adInfo.adId) || !Intrinsics.areEqual(this.adGroupId, adInfo.adGroupId) || !Intrinsics.areEqual(this.comment, adInfo.comment) || !Intrinsics.areEqual(this.like, adInfo.like) || !Intrinsics.areEqual(this.duration, adInfo.duration)) {
            return false;
        }
        return true;
    }

    public final String getLike() {
        return this.like;
    }
}
