/*
 * Holds a validity flag, a maxTimes count and an interval as one Serializable value. equals,
 * hashCode and toString all use the order isValid, maxTimes, interval, while the fields are
 * declared interval, isValid, maxTimes.
 */
package app.config3;

import java.io.Serializable;

public final class QuitWindowConfig implements Serializable {
    private int interval;
    private boolean isValid;
    private int maxTimes;

    @Override
    public final String toString() {
        boolean isValid = this.isValid;
        int maxTimes = this.maxTimes;
        int interval = this.interval;
        StringBuilder sb = new StringBuilder("QuitWindowConfig(isValid=");
        sb.append(isValid);
        sb.append(", maxTimes=");
        sb.append(maxTimes);
        sb.append(", interval=");
        return android.support.v4.media.session.b_2.j(sb, interval, ")");
    }

    public final int getInterval() {
        return this.interval;
    }

    public final int getMaxTimes() {
        return this.maxTimes;
    }

    public final boolean isValid() {
        return this.isValid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuitWindowConfig)) {
            return false;
        }
        QuitWindowConfig quitWindowConfig = (QuitWindowConfig) obj;
        if (this.isValid != quitWindowConfig.isValid) {
            return false;
        }
        if (this.maxTimes != quitWindowConfig.maxTimes) {
            return false;
        }
        // Equal only when all three fields match; the boolean is checked first.
        return this.interval == quitWindowConfig.interval;
    }

    @Override
    public final int hashCode() {
        // isValid counts as 1 or 0: true, maxTimes 3 and interval 24 give (1 * 31 + 3) * 31 + 24 =
        // 1078.
        return (((((this.isValid ? 1 : 0) * 31) + Integer.hashCode(this.maxTimes)) * 31) + Integer.hashCode(this.interval));
    }
}
