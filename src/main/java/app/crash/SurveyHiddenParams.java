/*
 * Request description for a hidden survey. It carries only the SDK configuration, and equality,
 * hashing and the string form all depend on that one field.
 */
package app.crash;

import app.params.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyHiddenParams implements ApiRequest {
    public final SdkConfiguration configuration;

    public SurveyHiddenParams(SdkConfiguration sdkConfiguration) {
        this.configuration = sdkConfiguration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SurveyHiddenParams)) return false;
        return Intrinsics.areEqual(this.configuration,
                ((SurveyHiddenParams) other).configuration);
    }

    @Override
    public final int hashCode() {
        // Throws if configuration is null, while equals tolerates a null configuration.
        return this.configuration.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb_2 = text.Builders.start("SurveyHiddenParams(configuration=");
        sb_2.append(this.configuration);
        sb_2.append(')');
        return sb_2.toString();
    }

    @Override
    public final SdkConfiguration getConfiguration() {
        return this.configuration;
    }

    @Override
    public final String getApiKey() {
        return "";
    }

    /**
     * SurveyRequestHandler uses getDeviceId as the post path and getApiKey as the request body, so
     * this pair fixes the endpoint this request goes to.
     */
    @Override
    public final String getDeviceId() {
        return "/v2/device/set/survey/hidden";
    }
}
