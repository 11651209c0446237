/*
 * Carries a status number with reason and code strings, offering only getters plus value-based
 * toString, equals and hashCode. With no constructor or setters, a fresh instance holds status 0
 * and a null reason and code until deserialization sets them.
 */
package model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ResultStatus implements Serializable {

    private int status;

    private String reason;

    private String code;

    public String getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ResultStatus(status=" + status + ", reason=" + reason + ", code=" + code + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResultStatus)) return false;
        if (status != ((ResultStatus) other).status) return false;
        if (!Intrinsics.areEqual(reason, ((ResultStatus) other).reason)) return false;
        if (!Intrinsics.areEqual(code, ((ResultStatus) other).code)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: status 2 with a null reason and code hashes to (31*2+0)*31+0 = 1922.
        int result = status;
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }
}
