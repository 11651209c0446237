/*
 * Value object holding what a configuration request needs: API key, device specs, base parameters,
 * offerwall and reward switches, platform, flavour and a numeric position. equals, hashCode and
 * toString all cover these eight fields. equals compares object fields in a null-tolerant way, but
 * hashCode dereferences apiKey, deviceSpecs, baseParams and platform directly, so those four must
 * be non-null before a hash is taken.
 */
package app.crash;

import app.options.Platform;
import app.params.CommonUtils;
import app.task.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationRequestParams {
    public final String apiKey;
    public final DeviceSpecs deviceSpecs;
    public final ConfigStore baseParams;
    public final boolean offerwall;
    public final boolean rewardMode;
    public final Platform platform;
    public final String flavour;
    /**
     * Position is a plain int; toString prints 1 as LEFT, 2 as RIGHT and any other value as the
     * text null.
     */
    public final int position;

    public ConfigurationRequestParams(String apiKey, DeviceSpecs deviceSpecs, ConfigStore configStore, boolean offerwall, boolean rewardMode, Platform platform, String flavour, int position) {
        this.apiKey = apiKey;
        this.deviceSpecs = deviceSpecs;
        this.baseParams = configStore;
        this.offerwall = offerwall;
        this.rewardMode = rewardMode;
        this.platform = platform;
        this.flavour = flavour;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigurationRequestParams)) return false;
        ConfigurationRequestParams config = (ConfigurationRequestParams) other;
        // areEqual accepts null on either side, so two null fields compare equal instead of
        // throwing.
        if (!Intrinsics.areEqual(this.apiKey, config.apiKey)) return false;
        if (!Intrinsics.areEqual(this.deviceSpecs, config.deviceSpecs)) return false;
        if (!Intrinsics.areEqual(this.baseParams, config.baseParams)) return false;
        if (this.offerwall != config.offerwall) return false;
        if (this.rewardMode != config.rewardMode) return false;
        // Platform is compared with !=, which is reference identity, so two distinct Platform
        // objects count as different even if they look alike.
        if (this.platform != config.platform) return false;
        if (!Intrinsics.areEqual(this.flavour, config.flavour)) return false;
        if (this.position != config.position) return false;
        if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
        if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the running total, which is then multiplied by 31.
        // Booleans add 1 or 0, so with all else equal, offerwall=true makes hashD 31 larger than
        // offerwall=false. Overflow wraps silently.
        int codeA = this.apiKey.hashCode() * 31;
        int codeDeviceSpecs = (this.deviceSpecs.hashCode() + codeA) * 31;
        int codeConfig = (this.baseParams.hashCode() + codeDeviceSpecs) * 31;
        int boolD = this.offerwall ? 1 : 0;
        int hashD = (codeConfig + boolD) * 31;
        int boolE = this.rewardMode ? 1 : 0;
        int hashE = (hashD + boolE) * 31;
        int hashF = (this.platform.hashCode() + hashE) * 31;
        int hashG = app.crypto.HashUtils.hashInto(this.flavour, hashF);
        return (((AppUtils.toZeroBased(this.position) + hashG) * 31) + 0) * 31 + 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb_2 = text.Builders.start("PollfishConfigurationRequestParams(apiKey=");
        sb_2.append(this.apiKey);
        sb_2.append(", deviceSpecs=");
        sb_2.append(this.deviceSpecs);
        sb_2.append(", baseParams=");
        sb_2.append(this.baseParams);
        sb_2.append(", offerwall=");
        sb_2.append(this.offerwall);
        sb_2.append(", rewardMode=");
        sb_2.append(this.rewardMode);
        sb_2.append(", platform=");
        sb_2.append(this.platform);
        sb_2.append(", flavour=");
        sb_2.append(this.flavour);
        sb_2.append(", position=");
        int position = this.position;
        String positionText = position == 1 ? "LEFT" : position == 2 ? "RIGHT" : "null";
        sb_2.append(positionText);
        sb_2.append(", rewardInfo=");
        // rewardInfo and userProperties are always printed as null.
        sb_2.append((Object) null);
        sb_2.append(", userProperties=");
        sb_2.append((Object) null);
        sb_2.append(')');
        return sb_2.toString();
    }
}
