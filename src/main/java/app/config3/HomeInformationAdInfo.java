/*
 * Carries an ad group id, an ad id and two integer limits as a Serializable value with
 * field-by-field equals, hashCode and toString.
 */
package app.config3;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class HomeInformationAdInfo implements Serializable {
    private String adGroupId;
    private String adId;
    private int adQueueLimit;
    private int adRetryLimit;

    @Override
    public final int hashCode() {
        // Unlike equals, which compares null-safely, this dereferences adGroupId and adId
        // directly, so both must be non-null before the object is hashed, for instance as a map
        // key or set element.
        int result = this.adGroupId.hashCode();
        result = 31 * result + this.adId.hashCode();
        result = 31 * result + this.adQueueLimit;
        // Each step multiplies by 31 and adds, wrapping on int overflow; with string hashes g and
        // a, queue limit 3 and retry limit 2, the result is ((31*g + a)*31 + 3)*31 + 2.
        return 31 * result + this.adRetryLimit;
    }

    @Override
    public final String toString() {
        String groupId = adGroupId;
        String id = adId;
        int queueLimit = adQueueLimit;
        int retryLimit = adRetryLimit;

        StringBuilder sb = new StringBuilder();
        sb.append("HomeInformationAdInfo(adGroupId=");
        sb.append(groupId);
        sb.append(", adId=");
        sb.append(id);
        sb.append(", adQueueLimit=");
        sb.append(queueLimit);
        sb.append(", adRetryLimit=");
        sb.append(retryLimit);
        sb.append(")");

        return sb.toString();
    }

    public final String getAdGroupId() {
        return adGroupId;
    }

    public final String getAdId() {
        return adId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeInformationAdInfo)) return false;
        HomeInformationAdInfo homeInformationAdInfo = (HomeInformationAdInfo) other;
        if (!Intrinsics.areEqual(this.adGroupId, homeInformationAdInfo.adGroupId)) return false;
        if (!Intrinsics.areEqual(this.adId, homeInformationAdInfo.adId)) return false;
        if (this.adQueueLimit != homeInformationAdInfo.adQueueLimit) return false;
        if (this.adRetryLimit != homeInformationAdInfo.adRetryLimit) return false;
        return true;
    }
}
