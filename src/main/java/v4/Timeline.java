package v4;

/** A media timeline: its duration in microseconds (-9223372036854775807 = unknown) and whether it can be sought. */
public class Timeline {
    public final long durationUs;
    public final boolean seekable;

    public Timeline(long durationUs, boolean seekable) {
        this.durationUs = durationUs;
        this.seekable = seekable;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public boolean isSeekable() {
        return seekable;
    }

    /** A timeline whose duration is not known. */
    public static final class UnsetTimeline extends Timeline {
        public UnsetTimeline(long durationUs) {
            super(durationUs, false);
        }
    }
}
