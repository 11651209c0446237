/*
 * Immutable bundle of SDK options: API key, modes, survey format, request and click ids, indicator
 * placement, overlay flag and platform. The constructor takes twelve values and fixes the other
 * three fields itself, surveyId and signature to null and host to a constant. equals and hashCode
 * walk the fields in declaration order, and toString prints indicatorSide as a word.
 */
package app.crash;

import app.task.AppUtils;
import app.options.Platform;
import json.JsonBuilder;

public final class SdkConfiguration {

    public final String apiKey;

    public final boolean releaseMode;

    public final int surveyFormat;

    public final boolean rewardedMode;

    public final boolean offerwallMode;

    /**
     * Always null from the constructor, yet still compared, hashed and printed like the other
     * fields.
     */
    public final Integer surveyId;

    public final String requestUuid;

    public final String clickId;

    /**
     * Numeric side: toString prints 1 as LEFT, 2 as RIGHT and anything else as null.
     */
    public final int indicatorSide;

    /**
     * Must be non-null, since hashCode calls its hashCode; platform and apiKey share that
     * requirement.
     */
    public final Alignment indicatorPosition;

    public final int indicatorPadding;

    public final boolean isOverlay;

    public final Platform platform;

    /**
     * Set to the same constant for every instance, so two configurations never differ by host.
     */
    public final String host;

    public final String signature;

    /**
     * The parameters requestId and side land in requestUuid and indicatorSide; rewarded precedes
     * offerwall, both booleans, so argument order alone tells them apart.
     */
    public SdkConfiguration(String apiKey, boolean releaseMode, int surveyFormat, boolean rewarded, boolean offerwall,
                            String requestId, String clickId, int side, Alignment position, int padding,
                            boolean overlay, Platform platform) {
        this.apiKey = apiKey;
        this.releaseMode = releaseMode;
        this.surveyFormat = surveyFormat;
        this.rewardedMode = rewarded;
        this.offerwallMode = offerwall;
        this.surveyId = null;
        this.requestUuid = requestId;
        this.clickId = clickId;
        this.indicatorSide = side;
        this.indicatorPosition = position;
        this.indicatorPadding = padding;
        this.isOverlay = overlay;
        this.platform = platform;
        this.host = "https://wss.example";
        this.signature = null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = JsonBuilder.builderOf("SdkConfiguration(apiKey=");
        builder.append(this.apiKey);
        builder.append(", releaseMode=");
        builder.append(this.releaseMode);
        builder.append(", surveyFormat=");
        builder.append(this.surveyFormat);
        builder.append(", rewardedMode=");
        builder.append(this.rewardedMode);
        builder.append(", offerwallMode=");
        builder.append(this.offerwallMode);
        builder.append(", surveyId=");
        builder.append(this.surveyId);
        builder.append(", requestUUID=");
        builder.append((Object) this.requestUuid);
        builder.append(", clickId=");
        builder.append((Object) this.clickId);
        builder.append(", indicatorSide=");
        int side = this.indicatorSide;
        // Worked cases: side 1 gives LEFT, side 2 gives RIGHT, side 0 gives the text null rather
        // than a null reference.
        String str = side == 1 ? "LEFT" : side == 2 ? "RIGHT" : "null";
        builder.append(str);
        builder.append(", indicatorPosition=");
        builder.append(this.indicatorPosition);
        builder.append(", indicatorPadding=");
        builder.append(this.indicatorPadding);
        builder.append(", isOverlay=");
        builder.append(this.isOverlay);
        builder.append(", platform=");
        builder.append(this.platform);
        // rewardInfo and userProperties have no fields here, so both always print as null.
        builder.append(", rewardInfo=");
        builder.append((Object) null);
        builder.append(", userProperties=");
        builder.append((Object) null);
        builder.append(", host=");
        builder.append(this.host);
        builder.append(", signature=");
        builder.append((Object) this.signature);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Primitives and enums compare with !=, nullable references with Intrinsics.areEqual; the
     * first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkConfiguration)) {
            return false;
        }
        SdkConfiguration other = (SdkConfiguration) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.apiKey, other.apiKey)) {
            return false;
        }
        if (this.releaseMode != other.releaseMode) {
            return false;
        }
        if (this.surveyFormat != other.surveyFormat) {
            return false;
        }
        if (this.rewardedMode != other.rewardedMode) {
            return false;
        }
        if (this.offerwallMode != other.offerwallMode) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.surveyId, other.surveyId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.requestUuid, other.requestUuid)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.clickId, other.clickId)) {
            return false;
        }
        if (this.indicatorSide != other.indicatorSide) {
            return false;
        }
        if (this.indicatorPosition != other.indicatorPosition) {
            return false;
        }
        if (this.indicatorPadding != other.indicatorPadding) {
            return false;
        }
        if (this.isOverlay != other.isOverlay) {
            return false;
        }
        if (this.platform != other.platform) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.host, other.host)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.signature, other.signature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, wrapping on overflow; for example,
        // apiKey hash 10 and releaseMode true give (10 * 31 + 1) * 31 = 9641 after two steps.
        int result = this.apiKey.hashCode() * 31;
        result = (result + (this.releaseMode ? 1 : 0)) * 31;
        result = (this.surveyFormat + result) * 31;
        result = (result + (this.rewardedMode ? 1 : 0)) * 31;
        result = (result + (this.offerwallMode ? 1 : 0)) * 31;
        Integer num = this.surveyId;
        // Null surveyId, requestUuid and clickId each contribute 0, matching equals, which treats
        // two nulls as equal.
        result = (result + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.requestUuid;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.clickId;
        result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        result = (AppUtils.hashOf(this.indicatorSide) + result) * 31;
        result = (this.indicatorPosition.hashCode() + result) * 31;
        result = (this.indicatorPadding + result) * 31;
        result = (result + (this.isOverlay ? 1 : 0)) * 31;
        // Adds platform's hash, then two zero terms, each followed by a multiply by 31, one for
        // each null-to-null comparison in equals.
        result = (((this.platform.hashCode() + result) * 31 + 0) * 31 + 0) * 31;
        int withHost = app.crypto.HashUtils.hashInto(this.host, result);
        // A null signature adds 0, so hashing does not fail on it.
        String signature = this.signature;
        return withHost + (signature != null ? signature.hashCode() : 0);
    }
}
