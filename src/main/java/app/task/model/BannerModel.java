/*
 * Serializable value holding a banner's task type, picture and link, read through getters. Its
 * equals, hashCode and toString are all built over those three fields.
 */
package app.task.model;

import java.io.Serializable;
import text.Strings;

public final class BannerModel implements Serializable {

    private String link;

    private String picture;

    private String taskType;

    /**
     * Starts from taskType's hash times 31 and hands that and picture to a helper together with
     * 31, then adds link's hash. taskType and link are dereferenced directly, so both must be
     * non-null before hashing.
     */
    @Override
    public final int hashCode() {
        return this.link.hashCode() + androidx.constraintlayout.core.a_2.a(this.picture, this.taskType.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String taskType = this.taskType;
        String picture = this.picture;
        return android.support.v4.media.a_2.g(Strings.builderOf("BannerModel(taskType=", taskType, ", picture=", picture, ", link="), this.link, ")");
    }

    public final String getLink() {
        return this.link;
    }

    public final String getPicture() {
        return this.picture;
    }

    public final String getTaskType() {
        return this.taskType;
    }

    /**
     * Null-safe field-by-field comparison in the same taskType, picture, link order, so two
     * banners whose matching field is null still count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerModel)) {
            return false;
        }
        BannerModel bannerModel = (BannerModel) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.taskType, bannerModel.taskType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.picture, bannerModel.picture)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.link, bannerModel.link)) {
            return false;
        }
        return true;
    }
}
