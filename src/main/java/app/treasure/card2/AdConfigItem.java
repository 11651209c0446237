/*
 * Immutable description of one ad slot by five strings: scene, ad unit id, ad group id, task type
 * and tid. All five must be non-null. Equality compares every field, and hashing folds them in
 * declaration order with multiplier 31. The default constructors give all-empty strings.
 */
package app.treasure.card2;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfigItem {
    public AdConfigItem(final String scene, final String adUnitId,
                        final String adGroupId, final String taskType,
                        final String tid) {
        super();
        // A call with any null argument throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adGroupId, "adGroupId");
        Intrinsics.checkNotNullParameter(taskType, "taskType");
        Intrinsics.checkNotNullParameter(tid, "tid");
        this.scene = scene;
        this.adUnitId = adUnitId;
        this.adGroupId = adGroupId;
        this.taskType = taskType;
        this.tid = tid;
    }

    @Override()
    public final int hashCode() {
        // Computes ((((scene*31+adUnitId)*31+adGroupId)*31+taskType)*31+tid) on the string hashes.
        // Intermediate overflow wraps, and the field order affects the result.
        return ((((this.scene.hashCode() * 31 + this.adUnitId.hashCode()) * 31 + this.adGroupId.hashCode()) * 31 + this.taskType.hashCode()) * 31 + this.tid.hashCode());
    }

    @Override()
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof AdConfigItem)) return false;
        final AdConfigItem other = ((AdConfigItem) o);
        if (!Intrinsics.areEqual(this.scene, other.scene)) return false;
        if (!Intrinsics.areEqual(this.adUnitId, other.adUnitId)) return false;
        if (!Intrinsics.areEqual(this.adGroupId, other.adGroupId)) return false;
        if (!Intrinsics.areEqual(this.taskType, other.taskType)) return false;
        if (!Intrinsics.areEqual(this.tid, other.tid)) return false;
        return true;
    }

    @Override()
    public final String toString() {
        return "AdConfigItem(scene=" + this.scene + ", adUnitId=" + this.adUnitId + ", adGroupId=" + this.adGroupId + ", taskType=" + this.taskType + ", tid=" + this.tid + ")";
    }

    public final String scene;

    public final String adUnitId;

    public final String adGroupId;

    public final String taskType;

    public final String tid;

    // The argument is ignored; every value defaults to an empty string
    public AdConfigItem(int mask) {
        this("", "", "", "", "");
    }

    public AdConfigItem() {
        // Same all-empty defaults, reached through the int constructor.
        this(0);
    }
}
