/*
 * Carries one ad configuration as Moshi reads it: scene, ad id, ad group id and a nested ParamExt.
 * The class has no constructor or setters, so its own code never writes these fields. equals,
 * hashCode and toString cover the same four fields in one order, and ParamExt supplies its own
 * methods for the nested object. hashCode dereferences scene and paramExt without a null check,
 * while equals and toString accept nulls.
 */
package app.task2;

import am.OutlineHelpers;

import java.io.Serializable;

import com.squareup.moshi.Json;

public final class AdConfigEntity implements Serializable {
    private String adGroupId;
    private String adId;

    /**
     * The serialized key is param_ext rather than the field name.
     */
    @Json(name = "param_ext")
    private ParamExt paramExt;
    private String scene;

    /**
     * Nested extra parameters: task_type maps onto taskType, while tid and uid keep their own
     * names.
     */
    public static final class ParamExt implements Serializable {
        @Json(name = "task_type")
        private String taskType;
        private String tid;
        private String uid;

        public int hashCode() {
            // taskType and tid are dereferenced directly, so a null in either throws
            // NullPointerException. uid is not dereferenced here.
            int result = this.taskType.hashCode() * 31;
            result = androidx.constraintlayout.core.a_2.a(this.uid, result, 31);
            return this.tid.hashCode() + result;
        }

        public String toString() {
            String taskType = this.taskType;
            String uid = this.uid;
            return android.support.v4.media.a_2.g(OutlineHelpers.startToString("ParamExt(taskType=", taskType, ", uid=", uid, ", tid="), this.tid, ")");
        }

        public final String getTaskType() {
            return this.taskType;
        }

        public final String getTid() {
            return this.tid;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ParamExt)) {
                return false;
            }
            ParamExt that = (ParamExt) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.taskType, that.taskType)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uid, that.uid)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tid, that.tid)) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        // Order is scene, adId, adGroupId, paramExt, matching equals. A null scene or paramExt
        // throws NullPointerException here.
        int result = this.scene.hashCode() * 31;
        result = androidx.constraintlayout.core.a_2.a(this.adId, result, 31);
        result = androidx.constraintlayout.core.a_2.a(this.adGroupId, result, 31);
        return this.paramExt.hashCode() + result;
    }

    public String toString() {
        String scene = this.scene;
        String adId = this.adId;
        String adGroupId = this.adGroupId;
        ParamExt paramExt = this.paramExt;
        StringBuilder sb = OutlineHelpers.startToString("AdConfigEntity(scene=", scene, ", adId=", adId, ", adGroupId=");
        sb.append(adGroupId);
        sb.append(", paramExt=");
        // append calls ParamExt.toString, giving nested ParamExt(...) text, or the word null when
        // paramExt is absent.
        sb.append(paramExt);
        sb.append(")");
        return sb.toString();
    }

    public final String getAdGroupId() {
        return this.adGroupId;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final ParamExt getParamExt() {
        return this.paramExt;
    }

    public final String getScene() {
        return this.scene;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdConfigEntity)) {
            return false;
        }
        AdConfigEntity that = (AdConfigEntity) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scene, that.scene)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.adId, that.adId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.adGroupId, that.adGroupId)) {
            return false;
        }
        // Delegates to ParamExt.equals, so separate nested objects with equal fields count as
        // equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.paramExt, that.paramExt)) {
            return false;
        }
        return true;
    }
}
