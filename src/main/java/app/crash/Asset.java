/*
 * Describes one asset by its cache path, URL path and type, with value semantics: equals, hashCode
 * and toString all use all three fields, so equal assets hash alike and compare equal inside the
 * configuration's asset lists.
 */
package app.crash;

import app.crypto.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import app.params.CommonUtils;

public final class Asset {
    public final String cachePath;
    public final String urlPath;
    public final AssetType fileType;

    public Asset(String str, String str2, AssetType assetType) {
        this.cachePath = str;
        this.urlPath = str2;
        this.fileType = assetType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Asset)) {
            return false;
        }
        Asset asset = (Asset) obj;
        if (!Intrinsics.areEqual(this.cachePath, asset.cachePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urlPath, asset.urlPath)) {
            return false;
        }
        // The type is compared by reference, so both assets must hold the same instance.
        return this.fileType == asset.fileType;
    }

    public final int hashCode() {
        // The cache-path hash is scaled by 31 and passed with the URL path to HashUtils.hashInto;
        // the type's hash is then added with no further multiply.
        return this.fileType.hashCode() + HashUtils.hashInto(this.urlPath, this.cachePath.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder m = text.Builders.start("Asset(cachePath=");
        m.append(this.cachePath);
        m.append(", urlPath=");
        m.append(this.urlPath);
        m.append(", fileType=");
        m.append(this.fileType);
        m.append(')');
        return m.toString();
    }
}
