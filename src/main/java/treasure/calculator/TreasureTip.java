/*
 * Tip events for the treasure feature, all passed through the one flow held by the Companion. Tips
 * that carry numbers (watch counts, durations, coin counts, remaining seconds) compare and hash by
 * their fields. HideTips, DismissTips and ClaimCoin are singletons with no equals override, so
 * they compare by identity. The Companion also holds a coroutine scope that ScopeInitializer
 * builds when it is first read.
 */
package treasure.calculator;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import json.JsonBuilder;

public interface TreasureTip {
    /**
     * Static handle to the Companion singleton, so scope and events can be reached through the
     * interface.
     */
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Carries a watch count. Two tips are equal exactly when their counts match, and the hash is
     * the count itself, so WatchCountTips(3) hashes to 3.
     */
    final class WatchCountTips implements TreasureTip {
        public final int count;

        @Override
        public final String toString() {
            return android.support.v4.media.session.b_2.h("WatchCountTips(count=", count, ")");
        }

        public WatchCountTips(int count) {
            this.count = count;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without a cast.
            if (!(o instanceof TreasureTip.WatchCountTips)) {
                return false;
            }
            TreasureTip.WatchCountTips other = (TreasureTip.WatchCountTips) o;
            return count == other.count;
        }

        @Override
        public final int hashCode() {
            return count;
        }
    }

    /**
     * Same value rules as WatchCountTips, keyed on duration; this code does not fix the unit.
     */
    final class DurationTips implements TreasureTip {
        public final int duration;

        @Override
        public final String toString() {
            return android.support.v4.media.session.b_2.h("DurationTips(duration=", duration, ")");
        }

        public DurationTips(int duration) {
            this.duration = duration;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TreasureTip.DurationTips)) {
                return false;
            }
            TreasureTip.DurationTips other = (TreasureTip.DurationTips) o;
            return duration == other.duration;
        }

        @Override
        public final int hashCode() {
            return duration;
        }
    }

    /**
     * Equality needs both fields to match. hashCode combines them as watched * 31 + total, so (2,
     * 5) gives 67. (1, 36) also gives 67, which is harmless because equals still tells the two
     * apart.
     */
    final class WatchCount implements TreasureTip {
        public final int watched;
        public final int total;

        @Override
        public final String toString() {
            return JsonBuilder.concat("WatchCount(watched=", watched, ", total=", total, ")");
        }

        public WatchCount(int watched, int total) {
            this.watched = watched;
            this.total = total;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TreasureTip.WatchCount)) {
                return false;
            }
            TreasureTip.WatchCount other = (TreasureTip.WatchCount) o;
            if (watched != other.watched) {
                return false;
            }
            return total == other.total;
        }

        @Override
        public final int hashCode() {
            return watched * 31 + total;
        }
    }

    /**
     * Carries a coin count and is equal and hashed by that count alone.
     */
    final class ShowCoin implements TreasureTip {
        public final int count;

        @Override
        public final String toString() {
            return android.support.v4.media.session.b_2.h("ShowCoin(count=", count, ")");
        }

        public ShowCoin(int count) {
            this.count = count;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TreasureTip.ShowCoin)) {
                return false;
            }
            TreasureTip.ShowCoin other = (TreasureTip.ShowCoin) o;
            return count == other.count;
        }

        @Override
        public final int hashCode() {
            return count;
        }
    }

    /**
     * Carries a number of seconds and uses the same count-based equality and hash.
     */
    final class RemainSeconds implements TreasureTip {
        public final int seconds;

        @Override
        public final String toString() {
            return android.support.v4.media.session.b_2.h("RemainSeconds(seconds=", seconds, ")");
        }

        public RemainSeconds(int seconds) {
            this.seconds = seconds;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TreasureTip.RemainSeconds)) {
                return false;
            }
            TreasureTip.RemainSeconds other = (TreasureTip.RemainSeconds) o;
            return seconds == other.seconds;
        }

        @Override
        public final int hashCode() {
            return seconds;
        }
    }

    /**
     * This and the next two tips carry no data and do not override equals, so equality is identity
     * and only their shared INSTANCE compares equal to itself.
     */
    final class HideTips implements TreasureTip {
        public static final TreasureTip.HideTips INSTANCE = new TreasureTip.HideTips();
    }

    final class DismissTips implements TreasureTip {
        public static final TreasureTip.DismissTips INSTANCE = new TreasureTip.DismissTips();
    }

    final class ClaimCoin implements TreasureTip {
        public static final TreasureTip.ClaimCoin INSTANCE = new TreasureTip.ClaimCoin();
    }

    /**
     * The tip flow keeps no replay, so a collector that subscribes late sees only tips posted
     * after it joins, and a tip posted while nobody collects is lost. If a collector leaves all 64
     * buffer slots full, tryEmit returns false instead of waiting.
     */
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * Built by ScopeInitializer on the first getValue and not created before then.
         */
        public static final Lazy scope = LazyKt.lazy(ScopeInitializer.INSTANCE);
        /**
         * One channel shared by every producer and consumer of treasure tips.
         */
        // Posted with tryEmit, which never suspends, so the flow keeps a buffer of kotlinx's
        // default channel size (64; Channel.BUFFERED is only a marker for Channel()) for
        // collectors that are still busy.
        public static final MutableSharedFlow<TreasureTip> events = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    }
}
