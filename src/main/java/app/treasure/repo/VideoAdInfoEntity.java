/*
 * Describes one ad placement by scene, ad id, ad group id and a nested ParamExtEntity. equals
 * compares all four with null-safe checks.
 */
package app.treasure.repo;

import java.io.Serializable;

public final class VideoAdInfoEntity implements Serializable {

    private String scene;
    private String adId;
    private String adGroupId;
    /**
     * The nested entity carries the task type and tid, which are reached through getParamExt.
     */
    private ParamExtEntity param_ext;


    public final String getAdGroupId() {
        return adGroupId;
    }

    public final String getAdId() {
        return adId;
    }

    public final ParamExtEntity getParamExt() {
        return param_ext;
    }

    public final String getScene() {
        return scene;
    }

    /**
     * Passes scene's hash times 31 through a_2.a together with adId, then passes that result
     * through a_2.a with adGroupId, and finally adds param_ext.hashCode(). Because methods are
     * called on scene and param_ext directly, hashing needs both to be non-null. Equal objects
     * still give equal hashes, since equals uses the same four fields.
     */
    public int hashCode() {
        return this.param_ext.hashCode() + androidx.constraintlayout.core.a_2.a(this.adGroupId, androidx.constraintlayout.core.a_2.a(this.adId, this.scene.hashCode() * 31, 31), 31);
    }

    public String toString() {
        String scene = this.scene;
        String adId = this.adId;
        String adGroupId = this.adGroupId;
        ParamExtEntity paramExt = this.param_ext;
        return "VideoAdInfoEntity(scene=" + scene + ", adId=" + adId + ", adGroupId=" + adGroupId + ", param_ext=" + paramExt + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoAdInfoEntity)) {
            return false;
        }

        VideoAdInfoEntity that = (VideoAdInfoEntity) obj;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scene, that.scene)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.adId, that.adId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.adGroupId, that.adGroupId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.param_ext, that.param_ext)) {
            return false;
        }
        return true;
    }
}
