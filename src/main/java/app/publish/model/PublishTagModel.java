/*
 * Describes one selectable tag. tagId, tagName and an int outside come from JSON via Moshi's
 * @Json, while checked is a selection flag changed through setChecked. All four fields take part
 * in equals, hashCode and toString.
 */
package app.publish.model;

import com.squareup.moshi.Json;
import java.io.Serializable;

public final class PublishTagModel implements Serializable {
    @Json(name = "outside")
    private int outside;
    @Json(name = "tagId")
    private String tagId;
    @Json(name = "tagName")
    private String tagName;
    /**
     * Because checked is part of equals and hashCode, setChecked changes both, so an instance must
     * not be changed while it serves as a key in a hash-based collection.
     */
    private boolean checked;

    @Override
    public final int hashCode() {
        // With tagId hash h and outside 2, the inner value is (2 + 31h) * 31. tagName is then
        // passed to the helper, and checked adds 1 when true and 0 when false. tagId must be
        // non-null.
        return androidx.constraintlayout.core.a_2.a(this.tagName, (this.outside + (this.tagId.hashCode() * 31)) * 31, 31) + (this.checked ? 1 : 0);
    }

    @Override
    public final String toString() {
        String tagId = this.tagId;
        int outside = this.outside;
        String tagName = this.tagName;
        boolean checked = this.checked;
        StringBuilder builder = android.support.v4.media.session.h_2.j("PublishTagModel(tagId=", tagId, ", outside=", outside, ", tagName=");
        builder.append(tagName);
        builder.append(", checked=");
        builder.append(checked);
        builder.append(")");
        return builder.toString();
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final int getOutside() {
        return this.outside;
    }

    public final String getTagId() {
        return this.tagId;
    }

    public final String getTagName() {
        return this.tagName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishTagModel)) {
            return false;
        }
        PublishTagModel publishTagModel = (PublishTagModel) obj;
        // outside and checked are compared as plain values, and the two strings are compared
        // null-safely.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.tagId, publishTagModel.tagId) && this.outside == publishTagModel.outside && kotlin.jvm.internal.Intrinsics.areEqual(this.tagName, publishTagModel.tagName) && this.checked == publishTagModel.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
}
