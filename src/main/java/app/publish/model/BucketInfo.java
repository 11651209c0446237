/*
 * Carries a storage target read from JSON: bucket, dir, endpoint and internetEndpoint, each mapped
 * by Moshi's @Json to a key of the same name. All four fields are compared, hashed and printed in
 * declaration order, while getters expose bucket, dir and endpoint.
 */
package app.publish.model;

import com.squareup.moshi.Json;
import am.OutlineHelpers;

import java.io.Serializable;

public final class BucketInfo implements Serializable {
    @Json(name = "bucket")
    private String bucket;
    @Json(name = "dir")
    private String dir;
    @Json(name = "endpoint")
    private String endpoint;
    @Json(name = "internetEndpoint")
    private String internetEndpoint;

    @Override
    public final int hashCode() {
        // bucket seeds the hash and internetEndpoint is added last, outside the helper calls. Both
        // must be non-null here or hashCode throws NullPointerException.
        return this.internetEndpoint.hashCode() + androidx.constraintlayout.core.a_2.a(this.endpoint, androidx.constraintlayout.core.a_2.a(this.dir, this.bucket.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.i(OutlineHelpers.startToString("BucketInfo(bucket=", this.bucket, ", dir=", this.dir, ", endpoint="), this.endpoint, ", internetEndpoint=", this.internetEndpoint, ")");
    }

    public final String getBucket() {
        return this.bucket;
    }

    public final String getDir() {
        return this.dir;
    }

    public final String getEndpoint() {
        return this.endpoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BucketInfo)) {
            return false;
        }
        BucketInfo bucketInfo = (BucketInfo) obj;
        // The checks run in field order and stop at the first mismatch; nulls are compared
        // null-safely.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.bucket, bucketInfo.bucket) && kotlin.jvm.internal.Intrinsics.areEqual(this.dir, bucketInfo.dir) && kotlin.jvm.internal.Intrinsics.areEqual(this.endpoint, bucketInfo.endpoint) && kotlin.jvm.internal.Intrinsics.areEqual(this.internetEndpoint, bucketInfo.internetEndpoint);
    }
}
