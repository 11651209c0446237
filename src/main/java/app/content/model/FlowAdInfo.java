/*
 * Serializable value tying an ad id and an ad group id to an int hide time. Equality and hashing
 * both use all three fields, and the text form lists them with the group id first.
 */
package app.content.model;

import java.io.Serializable;

import androidx.constraintlayout.core.a_2;

import kotlin.jvm.internal.Intrinsics;
import text.Strings;

public final class FlowAdInfo implements Serializable {

    /**
     * Never set in this class, so an instance left untouched reports 0 from getAdHideTime.
     */
    private int adHideTime;

    private String adId;

    private String adGroupId;

    @Override
    public final int hashCode() {
        // adGroupId.hashCode() is called directly, so adGroupId must be non-null when hashed;
        // adHideTime is added unchanged on top of the string combination.
        return this.adHideTime + a_2.a(this.adId, this.adGroupId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String adGroupId = this.adGroupId;
        String adId = this.adId;
        return android.support.v4.media.session.b_2.j(Strings.builderOf("FlowAdInfo(adGroupId=", adGroupId, ", adId=", adId, ", adHideTime="), this.adHideTime, ")");
    }

    public final int getAdHideTime() {
        return this.adHideTime;
    }

    public final String getAdId() {
        return this.adId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlowAdInfo)) {
            return false;
        }
        FlowAdInfo flowAdInfo = (FlowAdInfo) other;
        if (!Intrinsics.areEqual(this.adGroupId, flowAdInfo.adGroupId) || !Intrinsics.areEqual(this.adId, flowAdInfo.adId) || this.adHideTime != flowAdInfo.adHideTime) {
            return false;
        }
        return true;
    }
}
