/*
 * Pairs an advertising id with an opt-out flag as a value object; equals, hashCode and toString
 * each use both fields, so two instances with the same id and flag are interchangeable as map
 * keys.
 */
package app.crash;

import androidx.appcompat.widget.l_2;
import kotlin.jvm.internal.Intrinsics;
import app.params.CommonUtils;

public final class AdvertisingInfo {
    public final String advertisingId;
    public final boolean optOut;

    public AdvertisingInfo(String str, boolean z) {
        this.advertisingId = str;
        this.optOut = z;
    }

    public final String toString() {
        StringBuilder m = text.Builders.start("AdvertisingInfo(id=");
        m.append(this.advertisingId);
        m.append(", optOut=");
        return l_2.i(m, this.optOut, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvertisingInfo)) {
            return false;
        }
        AdvertisingInfo advertisingInfo = (AdvertisingInfo) obj;
        if (!Intrinsics.areEqual(this.advertisingId, advertisingInfo.advertisingId)) {
            return false;
        }
        return this.optOut == advertisingInfo.optOut;
    }

    /**
     * The hash is the id's hash times 31, plus 1 when optOut is true or 0 when it is false; id "a"
     * (hash 97) with optOut true gives 97 * 31 + 1 = 3008.
     */
    public final int hashCode() {
        int hashCode = this.advertisingId.hashCode() * 31;
        boolean z = this.optOut;
        int i = z ? 1 : 0;
        return hashCode + i;
    }
}
