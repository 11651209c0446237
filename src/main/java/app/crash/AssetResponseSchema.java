/*
 * Holds one asset entry as a cache path, a URL path and a numeric file type, and turns it into an
 * Asset whose AssetType is found by matching that number. Equality covers all three fields and
 * hashing mixes all three, so entries with identical values compare and hash alike.
 */
package app.crash;

import text.Builders;

public final class AssetResponseSchema {

    public final String cachePath;

    public final String urlPath;

    /**
     * Raw type number; toAsset compares it with AssetType.code, not with the enum ordinal.
     */
    public final int fileType;

    public AssetResponseSchema(String cachePath, String urlPath, int fileType) {
        this.cachePath = cachePath;
        this.urlPath = urlPath;
        this.fileType = fileType;
    }

    public final Asset toAsset() {
        String cachePath = this.cachePath;
        String urlPath = this.urlPath;
        AssetType.Companion companion = AssetType.Companion;
        int fileType = this.fileType;
        AssetType match = null;
        // Linear scan that stops at the first type whose code equals fileType; the shown codes are
        // distinct, so at most one can match.
        for (AssetType type : AssetType.allValues) {
            boolean matches;
            if (type.code == fileType) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                match = type;
                break;
            }
        }
        // Unmatched numbers fall back to UNKNOWN: fileType 0 gives WEB_ASSET, 1 gives IMAGE, 7
        // gives UNKNOWN.
        if (match == null) {
            match = AssetType.UNKNOWN;
        }
        return new Asset(cachePath, urlPath, match);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Builders.start("AssetResponseSchema(cachePath=");
        builder.append(this.cachePath);
        builder.append(", urlPath=");
        builder.append(this.urlPath);
        builder.append(", fileType=");
        return android.support.v4.media.session.b_2.i(builder, this.fileType, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssetResponseSchema)) {
            return false;
        }
        AssetResponseSchema other = (AssetResponseSchema) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cachePath, other.cachePath)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.urlPath, other.urlPath)) {
            return false;
        }
        if (this.fileType != other.fileType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on cachePath directly, so hashing needs a non-null cachePath even though
        // equals accepts nulls.
        return app.crypto.HashUtils.hashInto(this.urlPath, this.cachePath.hashCode() * 31) + this.fileType;
    }
}
