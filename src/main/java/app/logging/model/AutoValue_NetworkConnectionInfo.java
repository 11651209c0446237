/*
 * Immutable value pairing a network type with a mobile subtype, either of which may be null.
 * equals compares against any NetworkConnectionInfo through its getters, hashCode mixes the same
 * two fields so equal values hash alike, and toString prints both.
 */
package app.logging.model;

import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

import json.JsonBuilder;

public final class AutoValue_NetworkConnectionInfo extends NetworkConnectionInfo {
    public final NetworkConnectionInfo.NetworkType networkType;
    public final NetworkConnectionInfo.MobileSubtype mobileSubtype;

    public AutoValue_NetworkConnectionInfo(NetworkConnectionInfo.NetworkType networkType,
            NetworkConnectionInfo.MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Comparison goes through the other object's getters, so another NetworkConnectionInfo
        // implementation with the same two values counts as equal. A null field equals only a null
        // field.
        if (other instanceof NetworkConnectionInfo) {
            NetworkConnectionInfo that = (NetworkConnectionInfo) other;
            if (networkType == null ? that.getNetworkType() == null : networkType.equals(that.getNetworkType())) {
                if (mobileSubtype == null ? that.getMobileSubtype() == null
                        : mobileSubtype.equals(that.getMobileSubtype())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003, so this is (1*1000003 ^ h1)*1000003 ^ h2 in int arithmetic. With
        // both fields null, the result is 1000003*1000003 wrapped to int, which is -721379959.
        int hash = ((networkType == null ? 0 : networkType.hashCode()) ^ 0xf4243) * 1000003;
        return hash ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return JsonBuilder.builderOf("NetworkConnectionInfo{networkType=").append(networkType).append(", mobileSubtype=")
                .append(mobileSubtype).append("}").toString();
    }

    @Override
    @Nullable
    public final NetworkConnectionInfo.MobileSubtype getMobileSubtype() {
        return mobileSubtype;
    }

    @Override
    @Nullable
    public final NetworkConnectionInfo.NetworkType getNetworkType() {
        return networkType;
    }
}
