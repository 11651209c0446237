/*
 * Serializable value describing a storage bucket: its name, directory, endpoint and internet
 * endpoint. Moshi fills the fields from the JSON keys given in the @Json annotations, and
 * OssTokenModel nests one instance. equals and hashCode cover all four fields and tolerate nulls,
 * so two objects read from identical JSON compare equal and hash alike.
 */
package app.oss;

import java.io.Serializable;
import java.util.Objects;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

import text.Strings;

public final class BucketInfo implements Serializable {
    /**
     * Folds the fields in the same order equals compares them: bucket*29791 + dir*961 +
     * endpoint*31 + internetEndpoint, with int overflow wrapping. A null field contributes 0
     * here.
     */
    public int hashCode() {
        return (((((Objects.hashCode(this.bucket) * 31) + Objects.hashCode(this.dir)) * 31) + Objects.hashCode(this.endpoint)) * 31) + Objects.hashCode(this.internetEndpoint);
    }

    public String toString() {
        // Each field is copied to a local first, then joined into the form BucketInfo(bucket=...,
        // dir=..., endpoint=..., internetEndpoint=...).
        String bucket = this.bucket;
        String dir = this.dir;
        String endpoint = this.endpoint;
        String internetEndpoint = this.internetEndpoint;
        StringBuilder builder = Strings.builderOf("BucketInfo(bucket=", bucket, ", dir=", dir, ", endpoint=");
        // StringBuilder.append writes a null String as the text "null", so a missing endpoint
        // still prints.
        builder.append(endpoint);
        builder.append(", internetEndpoint=");
        builder.append(internetEndpoint);
        builder.append(")");
        return builder.toString();
    }

    /**
     * The private fields have no setters, so values arrive only through JSON deserialization.
     */
    @Json(name = "bucket")
    private String bucket;

    @Json(name = "dir")
    private String dir;

    @Json(name = "endpoint")
    private String endpoint;

    @Json(name = "internetEndpoint")
    private String internetEndpoint;

    public String getBucket() {
        return this.bucket;
    }

    public String getDir() {
        return this.dir;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (!(other instanceof BucketInfo)) {
            return false;
        }
        BucketInfo bucketInfo = (BucketInfo) other;
        // Intrinsics.areEqual counts two nulls as equal and a null against a non-null as
        // different, then falls back to String.equals.
        if (!Intrinsics.areEqual(this.bucket, bucketInfo.bucket) || !Intrinsics.areEqual(this.dir, bucketInfo.dir) || !Intrinsics.areEqual(this.endpoint, bucketInfo.endpoint) || !Intrinsics.areEqual(this.internetEndpoint, bucketInfo.internetEndpoint)) {
            return false;
        }
        return true;
    }
}
