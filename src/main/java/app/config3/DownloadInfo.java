/*
 * Wraps a single nullable description string as a Serializable value whose equality, hashing and
 * text form all rest on that one field.
 */
package app.config3;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class DownloadInfo implements Serializable {
    private String desc;

    @Override
    public final String toString() {
        String descValue = desc;

        StringBuilder sb = new StringBuilder();
        sb.append("DownloadInfo(desc=");
        sb.append(descValue);
        sb.append(")");

        return sb.toString();
    }

    public final String getDesc() {
        return desc;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloadInfo)) return false;

        DownloadInfo downloadInfo = (DownloadInfo) other;
        if (!Intrinsics.areEqual(this.desc, downloadInfo.desc)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null desc hashes to 0, which stays consistent with equals treating two null
        // descriptions as equal.
        return this.desc == null ? 0 : this.desc.hashCode();
    }
}
