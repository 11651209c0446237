/*
 * Serializable object-storage credential payload. It holds an access key id, the matching secret,
 * a security token, an expiration string and the BucketInfo it applies to. Moshi maps each field
 * from the JSON key named in its @Json annotation. equals, hashCode and toString all cover the
 * five fields in one order: key id, secret, expiration, token, bucket info.
 */
package app.oss;

import androidx.appcompat.widget.l_2;

import java.io.Serializable;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

import text.Strings;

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

    /**
     * Calls hashCode on each field directly, so all five must be non-null here, or a
     * NullPointerException follows. The fold matches equals' order: accessKeyId*31^4 +
     * accessKeySecret*31^3 + expiration*31^2 + securityToken*31 + bucketInfo, with int overflow
     * wrapping.
     */
    public int hashCode() {
        return (((((((this.accessKeyId.hashCode() * 31) + this.accessKeySecret.hashCode()) * 31) + this.expiration.hashCode()) * 31) + this.securityToken.hashCode()) * 31) + this.bucketInfo.hashCode();
    }

    public String toString() {
        String accessKeyId = this.accessKeyId;
        String accessKeySecret = this.accessKeySecret;
        String expiration = this.expiration;
        String securityToken = this.securityToken;
        BucketInfo bucketInfo = this.bucketInfo;
        StringBuilder builder = Strings.builderOf("OssTokenModel(accessKeyId=", accessKeyId, ", accessKeySecret=", accessKeySecret, ", expiration=");
        l_2.s(builder, expiration, ", securityToken=", securityToken, ", bucketInfo=");
        // Appending the object uses BucketInfo.toString, so the nested bucket fields appear
        // inline.
        builder.append(bucketInfo);
        builder.append(")");
        return builder.toString();
    }

    public String getAccessKeyId() {
        return this.accessKeyId;
    }

    public String getAccessKeySecret() {
        return this.accessKeySecret;
    }

    public BucketInfo getBucketInfo() {
        return this.bucketInfo;
    }

    public String getExpiration() {
        return this.expiration;
    }

    public String getSecurityToken() {
        return this.securityToken;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OssTokenModel)) {
            return false;
        }
        OssTokenModel ossTokenModel = (OssTokenModel) other;
        // The bucketInfo comparison goes through BucketInfo.equals, making two tokens equal only
        // if all four bucket fields also match.
        if (!Intrinsics.areEqual(this.accessKeyId, ossTokenModel.accessKeyId) || !Intrinsics.areEqual(this.accessKeySecret, ossTokenModel.accessKeySecret) || !Intrinsics.areEqual(this.expiration, ossTokenModel.expiration) || !Intrinsics.areEqual(this.securityToken, ossTokenModel.securityToken) || !Intrinsics.areEqual(this.bucketInfo, ossTokenModel.bucketInfo)) {
            return false;
        }
        return true;
    }
}
