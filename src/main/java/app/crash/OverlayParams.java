/*
 * Value object for overlay display settings: release, reward and offerwall switches, alignment,
 * padding, whether a container is used, and platform. equals compares all seven fields, with
 * position and platform compared by reference. hashCode folds the same seven fields, so equal
 * objects hash equally.
 */
package app.crash;

import app.options.Platform;
import app.params.CommonUtils;

public final class OverlayParams {
    public final boolean releaseMode;
    public final boolean rewardMode;
    public final boolean offerwall;
    public final Alignment position;
    /**
     * Padding is stored as given, with no range check, and enters the hash as its raw int.
     */
    public final int padding;
    public final boolean container;
    public final Platform platform;

    public OverlayParams(boolean releaseMode, boolean rewardMode, boolean offerwall, Alignment position, int pad, boolean container, Platform platform) {
        this.releaseMode = releaseMode;
        this.rewardMode = rewardMode;
        this.offerwall = offerwall;
        this.position = position;
        this.padding = pad;
        this.container = container;
        this.platform = platform;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OverlayParams)) return false;
        OverlayParams params = (OverlayParams) other;
        if (this.releaseMode != params.releaseMode) return false;
        if (this.rewardMode != params.rewardMode) return false;
        if (this.offerwall != params.offerwall) return false;
        if (this.position != params.position) return false;
        if (this.padding != params.padding) return false;
        if (this.container != params.container) return false;
        if (this.platform != params.platform) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int releaseBit = this.releaseMode ? 1 : 0;
        // Example fold: releaseMode=true, rewardMode=false and offerwall=true give releaseHash 31,
        // then rewardHash (31+0)*31=961, then offerwallHash (961+1)*31=29822, before position is
        // added.
        int releaseHash = releaseBit * 31;
        int rewardBit = this.rewardMode ? 1 : 0;
        int rewardHash = (releaseHash + rewardBit) * 31;
        int offerwallBit = this.offerwall ? 1 : 0;
        int offerwallHash = (rewardHash + offerwallBit) * 31;
        // position and platform are dereferenced here, so hashCode throws if either is null, even
        // though equals accepts null for them.
        int positionHash = (this.position.hashCode() + offerwallHash) * 31;
        int paddingHash = (this.padding + positionHash) * 31;
        int containerBit = this.container ? 1 : 0;
        // platform's hash is added last with no further multiply by 31; int overflow wraps
        // silently throughout.
        return (((paddingHash + containerBit) * 31) + this.platform.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb_2 = text.Builders.start("Params(releaseMode=");
        sb_2.append(this.releaseMode);
        sb_2.append(", rewardMode=");
        sb_2.append(this.rewardMode);
        sb_2.append(", offerwall=");
        sb_2.append(this.offerwall);
        sb_2.append(", position=");
        sb_2.append(this.position);
        sb_2.append(", padding=");
        sb_2.append(this.padding);
        sb_2.append(", container=");
        sb_2.append(this.container);
        sb_2.append(", platform=");
        sb_2.append(this.platform);
        sb_2.append(')');
        return sb_2.toString();
    }
}
