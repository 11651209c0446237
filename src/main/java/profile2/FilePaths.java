/*
 * Serializable holder of two path strings, both starting as null. Only localPath can be changed,
 * and its setter throws if given null.
 */
package profile2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FilePaths implements Serializable {
    private String localPath;
    private String path;

    public final String getLocalPath() {
        return this.localPath;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setLocalPath(String localPath) {
        Intrinsics.checkNotNullParameter(localPath, "<set-?>");
        this.localPath = localPath;
    }
}
