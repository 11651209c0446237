/*
 * Groups the current and the next push as one serializable value. Equality and hash go through
 * both pushes, with a missing push matching only another missing one and counting as 0 in the
 * hash. The nested Push pairs a type string with a long countdown, and PushAdShowAction reads
 * currentPush's type to name the ad it requests.
 */
package calvivel;

import java.io.Serializable;

/**
 * Push-ad configuration: the push to show now and the next one, whose durationLimit (seconds) is
 * the countdown before it is shown.
 */
public final class PushAdModel implements Serializable {

    private Push currentPush;

    /**
     * The push whose countdown runs before it is shown; may be null.
     */
    private Push nextPush;

    public final Push getCurrentPush() {
        return this.currentPush;
    }

    public final Push getNextPush() {
        return this.nextPush;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushAdModel)) {
            return false;
        }
        PushAdModel model = (PushAdModel) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.currentPush, model.currentPush)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.nextPush, model.nextPush);
    }

    @Override
    public int hashCode() {
        int result = this.currentPush != null ? this.currentPush.hashCode() : 0;
        return result * 31 + (this.nextPush != null ? this.nextPush.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PushAdModel(currentPush=" + this.currentPush + ", nextPush=" + this.nextPush + ")";
    }

    /**
     * One push: its type (reported back by /PushFeed/Callback) and its countdown in seconds.
     */
    public static final class Push implements Serializable {

        private String pushType;

        /**
         * A primitive long, so it is 0 when never set.
         */
        private long durationLimit;

        public final String getPushType() {
            return this.pushType;
        }

        public final long getDurationLimit() {
            return this.durationLimit;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Push)) {
                return false;
            }
            Push push = (Push) other;
            // The type compares null-tolerantly and the countdown by exact value.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.pushType, push.pushType)
                    && this.durationLimit == push.durationLimit;
        }

        @Override
        public int hashCode() {
            int result = this.pushType != null ? this.pushType.hashCode() : 0;
            // Long.hashCode XORs the high and low 32 bits, so a durationLimit of 30 hashes to 30;
            // with pushType null the result is 0 * 31 + 30 = 30.
            return result * 31 + Long.hashCode(this.durationLimit);
        }

        @Override
        public String toString() {
            return "Push(pushType=" + this.pushType + ", durationLimit=" + this.durationLimit + ")";
        }
    }
}
