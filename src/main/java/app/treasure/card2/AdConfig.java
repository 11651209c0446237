/*
 * Immutable ad settings: how many unlocks remain, plus one item config for unlocking and one for
 * doubling. Equality, hashing and printing cover all three fields. The default constructors give
 * zero remaining unlocks and two items whose strings are all empty.
 */
package app.treasure.card2;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {
    public final int remainUnlockTimes;

    public AdConfig(final int remainUnlockTimes, final AdConfigItem unlockConfig,
                    final AdConfigItem doubleConfig) {
        super();
        Intrinsics.checkNotNullParameter(unlockConfig, "unlockConfig");
        Intrinsics.checkNotNullParameter(doubleConfig, "doubleConfig");
        this.remainUnlockTimes = remainUnlockTimes;
        this.unlockConfig = unlockConfig;
        this.doubleConfig = doubleConfig;
    }

    @Override()
    public final int hashCode() {
        // Folds with multiplier 31: the int's hash times 31 plus the unlock item's hash, then
        // times 31 plus the double item's hash. Int overflow wraps silently.
        return (Integer.valueOf(this.remainUnlockTimes).hashCode() * 31 + this.unlockConfig.hashCode()) * 31 + this.doubleConfig.hashCode();
    }

    @Override()
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof AdConfig)) return false;
        final AdConfig other = ((AdConfig) o);
        if (this.remainUnlockTimes != other.remainUnlockTimes) return false;
        if (!Intrinsics.areEqual(this.unlockConfig, other.unlockConfig)) return false;
        if (!Intrinsics.areEqual(this.doubleConfig, other.doubleConfig)) return false;
        return true;
    }

    @Override()
    public final String toString() {
        return "AdConfig(remainUnlockTimes=" + this.remainUnlockTimes + ", unlockConfig=" + this.unlockConfig + ", doubleConfig=" + this.doubleConfig + ")";
    }

    public final AdConfigItem unlockConfig;

    public final AdConfigItem doubleConfig;

    // The argument is ignored; every value takes its default
    public AdConfig(int mask) {
        this(0, new AdConfigItem(0), new AdConfigItem(0));
    }

    public AdConfig() {
        // Goes through the ignored-argument constructor, so it yields the same defaults.
        this(0);
    }
}
