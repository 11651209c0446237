/*
 * Holds three strings (task type, tid, uid) and gives them value-based equality, hashing and a
 * readable toString; only taskType and tid have getters.
 */
package app.dialog;

import text.Strings;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig implements Serializable {
    private String taskType;
    private String tid;
    private String uid;

    public final String getTaskType() {
        return taskType;
    }

    public final String getTid() {
        return tid;
    }

    /**
     * Two configs are equal when all three fields match. Intrinsics.areEqual counts two nulls as
     * equal and otherwise calls equals on the first value.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AdConfig)) {
            return false;
        }

        AdConfig adConfig = (AdConfig) other;

        if (!Intrinsics.areEqual(taskType, adConfig.taskType)) {
            return false;
        }
        if (!Intrinsics.areEqual(tid, adConfig.tid)) {
            return false;
        }
        if (!Intrinsics.areEqual(uid, adConfig.uid)) {
            return false;
        }
        return true;
    }

    /**
     * Calls hashCode on uid and taskType directly, so both must be non-null here, even though
     * equals accepts nulls.
     */
    public final int hashCode() {
        return uid.hashCode() + androidx.constraintlayout.core.a_2.a(tid, taskType.hashCode() * 31, 31);
    }

    public final String toString() {
        String str = taskType;
        String str2 = tid;
        String str3 = uid;

        StringBuilder m = Strings.builderOf("AdConfig(taskType=", str, ", tid=", str2, ", uid=");
        return android.support.v4.media.a_2.g(m, str3, ")");
    }
}
