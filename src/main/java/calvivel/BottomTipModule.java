package calvivel;

import java.io.Serializable;

/**
 * The publish-layer tip window: how long it stays before dismissing itself, in seconds (0 or less:
 * it stays).
 */
public final class BottomTipModule implements Serializable {

    private int duration;

    public final int getDuration() {
        return this.duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomTipModule)) {
            return false;
        }
        return this.duration == ((BottomTipModule) other).duration;
    }

    @Override
    public int hashCode() {
        return this.duration;
    }

    @Override
    public String toString() {
        return "BottomTipModule(duration=" + this.duration + ")";
    }
}
