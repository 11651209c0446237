/*
 * Immutable pair of a survey configuration and a report item with value-based equality over both
 * parts. SurveyDataFetcher builds it as its successful result.
 */
package app.crash;

import kotlin.jvm.internal.Intrinsics;

public final class PollfishOverlayParams {
    public final PollfishConfiguration pollfishConfiguration;
    /**
     * SurveyDataFetcher fills this from the value its deviceInfoProvider step returns.
     */
    public final ReportReasonItem deviceInfo;

    public PollfishOverlayParams(PollfishConfiguration pollfishConfiguration, ReportReasonItem deviceInfo) {
        this.pollfishConfiguration = pollfishConfiguration;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PollfishOverlayParams)) {
            return false;
        }
        PollfishOverlayParams pollfishOverlayParams = (PollfishOverlayParams) other;
        if (!Intrinsics.areEqual(this.pollfishConfiguration, pollfishOverlayParams.pollfishConfiguration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceInfo, pollfishOverlayParams.deviceInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.deviceInfo.hashCode() + (this.pollfishConfiguration.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PollfishOverlayParams(pollfishConfiguration=");
        sb.append(this.pollfishConfiguration);
        sb.append(", deviceInfo=");
        sb.append(this.deviceInfo);
        sb.append(')');
        return sb.toString();
    }
}
