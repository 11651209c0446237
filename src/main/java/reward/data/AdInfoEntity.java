/*
 * Holds one ad placement record: a scene, an ad id, an ad group id and a nested ParamExt carrying
 * task type, tid and uid. Both classes implement Serializable and give value equality field by
 * field through Kotlin's null-safe Intrinsics.areEqual. Two records therefore match only when
 * every field matches, including each field of the nested ParamExt. hashCode and toString walk the
 * same fields. hashCode reads some fields without a null check, so those fields must be set before
 * an instance is hashed.
 */
package reward.data;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AdInfoEntity implements Serializable {
    private String scene;
    private String adId;
    private String adGroupId;
    /**
     * Nested task parameters, compared through ParamExt.equals, so its three fields also decide
     * equality of the outer record.
     */
    private ParamExt param_ext;

    public static final class ParamExt implements Serializable {
        private String task_type;
        private String tid;
        private String uid;

        public String getTaskType() {
            return task_type;
        }

        /**
         * Compares task_type, then uid, then tid. The order only decides which mismatch returns
         * first, not the result.
         */
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ParamExt)) {
                return false;
            }
            final ParamExt paramExt = (ParamExt) other;
            if (!Intrinsics.areEqual(this.task_type, paramExt.task_type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uid, paramExt.uid)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tid, paramExt.tid)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Starts from task_type's hash times 31, folds in tid through a_2.a, then adds uid's
            // hash. task_type and uid are dereferenced directly, so both must be non-null before
            // hashing.
            return this.uid.hashCode() + androidx.constraintlayout.core.a_2.a(this.tid, this.task_type.hashCode() * 31, 31);
        }

        public String toString() {
            final String s = this.task_type;
            final String s2 = this.tid;
            final String s3 = this.uid;
            final StringBuilder sb = new StringBuilder();
            sb.append("ParamExt(task_type=");
            sb.append(s);
            sb.append(", tid=");
            sb.append(s2);
            sb.append(", uid=");
            sb.append(s3);
            sb.append(")");
            return sb.toString();
        }

        public String getTid() {
            return tid;
        }
    }

    public String getAdId() {
        return adId;
    }

    public String getAdGroupId() {
        return adGroupId;
    }

    public ParamExt getParamExt() {
        return param_ext;
    }

    public String getScene() {
        return scene;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdInfoEntity)) {
            return false;
        }
        final AdInfoEntity adInfoEntity = (AdInfoEntity) other;
        if (!Intrinsics.areEqual(this.scene, adInfoEntity.scene)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adId, adInfoEntity.adId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adGroupId, adInfoEntity.adGroupId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.param_ext, adInfoEntity.param_ext)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Seeds with scene's hash times 31 and folds in adId, then adGroupId, through nested a_2.a
        // calls. It then adds param_ext's hash, which runs ParamExt.hashCode. scene and param_ext
        // must be non-null here.
        return this.param_ext.hashCode() + androidx.constraintlayout.core.a_2.a(this.adGroupId, androidx.constraintlayout.core.a_2.a(this.adId, this.scene.hashCode() * 31, 31), 31);
    }

    /**
     * Appending paramExt calls its toString, so the output nests as AdInfoEntity(...,
     * param_ext=ParamExt(...)). Any null field prints as null.
     */
    public String toString() {
        final String s = this.scene;
        final String s2 = this.adId;
        final String s3 = this.adGroupId;
        final ParamExt paramExt = this.param_ext;
        final StringBuilder sb = new StringBuilder();
        sb.append("AdInfoEntity(scene=");
        sb.append(s);
        sb.append(", adId=");
        sb.append(s2);
        sb.append(", adGroupId=");
        sb.append((Object) s3);
        sb.append(", param_ext=");
        sb.append(paramExt);
        sb.append(")");
        return sb.toString();
    }
}
