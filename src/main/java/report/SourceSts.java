/*
 * Serializable value object with five fields: access key id, access key secret, expiration,
 * security token and a BucketInfo. No member here writes the fields; they are only read through
 * getters. equals, hashCode and toString all cover the five fields.
 */
package report;

import am.OutlineHelpers;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SourceSts implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    private BucketInfo bucketInfo;
    private String expiration;
    private String securityToken;

    @Override
    public final int hashCode() {
        // The strings are folded in the order accessKeyId, accessKeySecret, expiration,
        // securityToken, with multiplier 31, and the bucketInfo hash is added last. accessKeyId
        // and bucketInfo are dereferenced directly, so hashing needs both to be non-null, while
        // equals accepts nulls.
        return this.bucketInfo.hashCode() + androidx.constraintlayout.core.a_2.a(this.securityToken, androidx.constraintlayout.core.a_2.a(this.expiration, androidx.constraintlayout.core.a_2.a(this.accessKeySecret, this.accessKeyId.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String accessKeyId = this.accessKeyId;
        String accessKeySecret = this.accessKeySecret;
        String expiration = this.expiration;
        String securityToken = this.securityToken;
        BucketInfo bucketInfo = this.bucketInfo;
        // The labels follow field order: accessKeyId, accessKeySecret and expiration here,
        // securityToken on the next line, then bucketInfo and the closing parenthesis are appended
        // below.
        StringBuilder startBuilder = OutlineHelpers.startToString("SourceSts(accessKeyId=", accessKeyId, ", accessKeySecret=", accessKeySecret, ", expiration=");
        androidx.appcompat.widget.l_2.s(startBuilder, expiration, ", securityToken=", securityToken, ", bucketInfo=");
        startBuilder.append(bucketInfo);
        startBuilder.append(")");
        return startBuilder.toString();
    }

    public final String getAccessKeyId() {
        return this.accessKeyId;
    }

    public final String getAccessKeySecret() {
        return this.accessKeySecret;
    }

    public final BucketInfo getBucketInfo() {
        return this.bucketInfo;
    }

    public final String getExpiration() {
        return this.expiration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceSts)) {
            return false;
        }
        SourceSts sourceSts = (SourceSts) obj;
        // Each field is compared with Kotlin's null-safe Intrinsics.areEqual, and the first
        // mismatch returns false. Two instances are equal when all five fields match, and a field
        // that is null on both sides counts as a match.
        if (!Intrinsics.areEqual(this.accessKeyId, sourceSts.accessKeyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessKeySecret, sourceSts.accessKeySecret)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiration, sourceSts.expiration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.securityToken, sourceSts.securityToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bucketInfo, sourceSts.bucketInfo)) {
            return false;
        }
        return true;
    }

    public final String getSecurityToken() {
        return this.securityToken;
    }
}
