/*
 * Describes a topic a post can be filed under. The constructor sets name and topicId, fixes cover
 * and desc at null, and starts a mutable checked flag at false. All five fields take part in
 * equals, hashCode and toString, so flipping checked changes both equality and hash. isChecked and
 * getChecked return the same flag.
 */
package app.publish.model;

import am.OutlineHelpers;

import java.io.Serializable;

public final class PublishTopicModel implements Serializable {
    private final String cover;
    private final String desc;
    private final String name;
    private final String topicId;
    private boolean checked;

    /**
     * Instances built here differ from each other only by name and topicId until setChecked is
     * called.
     */
    public PublishTopicModel(String name, String topicId) {
        this.name = name;
        this.topicId = topicId;
        this.cover = null;
        this.desc = null;
        this.checked = false;
    }

    @Override
    public final int hashCode() {
        int topicIdHash = androidx.constraintlayout.core.a_2.a(this.topicId, this.name.hashCode() * 31, 31);
        String cover = this.cover;
        // cover and desc may be null and then contribute 0, unlike name and topicId, which must be
        // non-null here.
        int coverHash = (topicIdHash + (cover == null ? 0 : cover.hashCode())) * 31;
        String desc = this.desc;
        // With cover and desc both null, the result is topicIdHash * 961, plus 1 if checked.
        return ((coverHash + (desc != null ? desc.hashCode() : 0)) * 31) + (this.checked ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = OutlineHelpers.startToString("PublishTopicModel(name=", this.name, ", topicId=", this.topicId, ", cover=");
        androidx.appcompat.widget.l_2.s(builder, this.cover, ", desc=", this.desc, ", checked=");
        return android.support.v4.media.a_2.i(builder, this.checked, ")");
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTopicId() {
        return this.topicId;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final boolean getChecked() {
        return this.checked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishTopicModel)) {
            return false;
        }
        PublishTopicModel publishTopicModel = (PublishTopicModel) obj;
        // cover and desc are compared null-safely, so two topics built by the constructor match on
        // those fields.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, publishTopicModel.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.topicId, publishTopicModel.topicId) && kotlin.jvm.internal.Intrinsics.areEqual(this.cover, publishTopicModel.cover) && kotlin.jvm.internal.Intrinsics.areEqual(this.desc, publishTopicModel.desc) && this.checked == publishTopicModel.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
}
