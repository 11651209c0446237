/*
 * Holds temporary storage credentials parsed from JSON: key id, key secret, security token and
 * expiration, together with the nested BucketInfo for the upload target. Each field maps to the
 * same-named JSON key through Moshi's @Json. Equality and hashing cover all five fields, with
 * bucketInfo compared through BucketInfo.equals, so two tokens whose bucket info differs are never
 * equal even when their keys match. expiration is kept as the raw string from JSON.
 */
package app.publish.model;

import com.squareup.moshi.Json;
import am.OutlineHelpers;

import java.io.Serializable;

public final class OssTokenModel implements Serializable {
    @Json(name = "accessKeyId")
    private String accessKeyId;
    @Json(name = "accessKeySecret")
    private String accessKeySecret;
    @Json(name = "bucketInfo")
    private BucketInfo bucketInfo;
    @Json(name = "expiration")
    private String expiration;
    @Json(name = "securityToken")
    private String securityToken;

    @Override
    public final int hashCode() {
        // accessKeyId seeds the hash, and bucketInfo.hashCode(), which itself covers all four
        // BucketInfo fields, is added last. Both must be non-null or this throws
        // NullPointerException.
        return this.bucketInfo.hashCode() + androidx.constraintlayout.core.a_2.a(this.securityToken, androidx.constraintlayout.core.a_2.a(this.expiration, androidx.constraintlayout.core.a_2.a(this.accessKeySecret, this.accessKeyId.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String accessKeyId = this.accessKeyId;
        String accessKeySecret = this.accessKeySecret;
        String expiration = this.expiration;
        String securityToken = this.securityToken;
        BucketInfo bucketInfo = this.bucketInfo;
        StringBuilder builder = OutlineHelpers.startToString("OssTokenModel(accessKeyId=", accessKeyId, ", accessKeySecret=", accessKeySecret, ", expiration=");
        androidx.appcompat.widget.l_2.s(builder, expiration, ", securityToken=", securityToken, ", bucketInfo=");
        // StringBuilder.append(Object) calls BucketInfo.toString, so the nested values appear
        // inline, and a null bucketInfo prints as null.
        builder.append(bucketInfo);
        builder.append(")");
        return builder.toString();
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
        if (!(obj instanceof OssTokenModel)) {
            return false;
        }
        OssTokenModel ossTokenModel = (OssTokenModel) obj;
        // bucketInfo is compared last, so the cheaper string checks can end the comparison before
        // the nested equals runs.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.accessKeyId, ossTokenModel.accessKeyId) && kotlin.jvm.internal.Intrinsics.areEqual(this.accessKeySecret, ossTokenModel.accessKeySecret) && kotlin.jvm.internal.Intrinsics.areEqual(this.expiration, ossTokenModel.expiration) && kotlin.jvm.internal.Intrinsics.areEqual(this.securityToken, ossTokenModel.securityToken) && kotlin.jvm.internal.Intrinsics.areEqual(this.bucketInfo, ossTokenModel.bucketInfo);
    }

    public final String getSecurityToken() {
        return this.securityToken;
    }
}
