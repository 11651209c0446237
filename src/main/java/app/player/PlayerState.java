/*
 * The states a video player can be in. IdleState and StoppedState carry no data and have no
 * equals, so they compare only by identity through their INSTANCE singletons. ErrorState wraps a
 * BusinessException, and PreparedState holds the playing position, flags and timestamps.
 * PreparedState is immutable, so a change means building a new one with copy or copy$default,
 * where each mask bit keeps one field of the old state.
 */
package app.player;

import app.model2.StateNames;

import java.util.Objects;

import com.albevo.music.foundation.http.BusinessException;


public interface PlayerState {

    final class IdleState implements PlayerState {

        public static final IdleState INSTANCE = new IdleState();
    }

    final class PreparedState implements PlayerState {
        public final int groupIndex;
        public final int itemIndex;
        /**
         * Passed to StateNames.stateName in toString. The mask constructor uses 1 when bit 4 is
         * set.
         */
        public final int state;
        public final boolean seeking;
        public final long pausedMills;
        public final boolean manualPaused;
        public final int progress;
        public final boolean buffering;
        /**
         * The mask constructor fills this with System.currentTimeMillis() when bit 0x100 is set,
         * and with 0 otherwise.
         */
        public final long startPlayTime;

        public PreparedState(int groupIndex, int itemIndex, int state, boolean seeking, long pausedMills, boolean manualPaused, int progress, boolean buffering, long startPlayTime) {
            this.groupIndex = groupIndex;
            this.itemIndex = itemIndex;
            this.state = state;
            this.seeking = seeking;
            this.pausedMills = pausedMills;
            this.manualPaused = manualPaused;
            this.progress = progress;
            this.buffering = buffering;
            this.startPlayTime = startPlayTime;
        }

        // defaults 中置位的参数使用默认值
        public PreparedState(int groupIndex, int itemIndex, int state, int defaults) {
            this((defaults & 1) != 0 ? 0 : groupIndex, (defaults & 2) != 0 ? 0 : itemIndex, (defaults & 4) != 0 ? 1 : state, false, 0L, false, 0, false,
                    (defaults & 0x100) != 0 ? System.currentTimeMillis() : 0L);
        }

        /**
         * The data-class copy in the call form the Java callers use: bit i of mask (in the order
         * of the fields) keeps that field of the given state instead of the value passed for it.
         */
        public static PreparedState copy$default(PreparedState from, int groupIndex, int itemIndex, int state, boolean seeking, long pausedMills, boolean manualPaused, int progress, boolean buffering, long startPlayTime, int mask) {
            // Example: mask 0x1BF (every bit but 0x40) with progress 30 gives a copy of from with
            // progress 30, and mask 0 takes every passed value.
            return new PreparedState(
                    (mask & 1) != 0 ? from.groupIndex : groupIndex,
                    (mask & 2) != 0 ? from.itemIndex : itemIndex,
                    (mask & 4) != 0 ? from.state : state,
                    (mask & 8) != 0 ? from.seeking : seeking,
                    (mask & 16) != 0 ? from.pausedMills : pausedMills,
                    (mask & 32) != 0 ? from.manualPaused : manualPaused,
                    (mask & 64) != 0 ? from.progress : progress,
                    (mask & 128) != 0 ? from.buffering : buffering,
                    (mask & 256) != 0 ? from.startPlayTime : startPlayTime);
        }

        /**
         * Mask 511 sets all bits: groupIndex 0, itemIndex 0, state 1 and startPlayTime now. Two
         * no-arg states made in different milliseconds are therefore not equal.
         */
        public PreparedState() {
            this(0, 0, 0, 511);
        }

        // defaults 中置位的字段沿用 source 的值
        public static PreparedState copy(PreparedState source, int groupIndex, int itemIndex, int state, boolean seeking, long pausedMills, boolean manualPaused, int progress, boolean buffering, long startPlayTime, int defaults) {
            int newGroupIndex = (defaults & 1) != 0 ? source.groupIndex : groupIndex;
            int newItemIndex = (defaults & 2) != 0 ? source.itemIndex : itemIndex;
            if ((defaults & 4) != 0) {
                state = source.state;
            }
            boolean newSeeking = (defaults & 8) != 0 ? source.seeking : seeking;
            long newPausedMills = (defaults & 0x10) != 0 ? source.pausedMills : pausedMills;
            boolean newManualPaused = (defaults & 0x20) != 0 ? source.manualPaused : manualPaused;
            int newProgress = (defaults & 0x40) != 0 ? source.progress : progress;
            boolean newBuffering = (defaults & 0x80) != 0 ? source.buffering : buffering;
            long newStartPlayTime = (defaults & 0x100) != 0 ? source.startPlayTime : startPlayTime;
            return new PreparedState(newGroupIndex, newItemIndex, state, newSeeking, newPausedMills, newManualPaused, newProgress, newBuffering, newStartPlayTime);
        }

        @Override
        public String toString() {
            // Uses the value-based hashCode below, so equal states print the same number. progress
            // and buffering are left out of the text.
            return "Prepared" + "@" + hashCode() + "(" + StateNames.stateName(state) + ", " + groupIndex + "-" + itemIndex + ", " + "seeking: " + seeking + ", " + "pausedMills: " + pausedMills + ", " + "manualPaused: " + manualPaused + ", " + "startPlayTime: " + startPlayTime + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PreparedState)) return false;

            PreparedState that = (PreparedState) other;

            return groupIndex == that.groupIndex
                    && itemIndex == that.itemIndex
                    && state == that.state
                    && seeking == that.seeking
                    && pausedMills == that.pausedMills
                    && manualPaused == that.manualPaused
                    && progress == that.progress
                    && buffering == that.buffering
                    && startPlayTime == that.startPlayTime;
        }

        @Override
        public int hashCode() {
            // Covers all nine fields, matching equals, so equal states hash alike.
            int result = groupIndex;
            result = 31 * result + itemIndex;
            result = 31 * result + Integer.hashCode(state);
            result = 31 * result + (seeking ? 1 : 0);
            result = 31 * result + Long.hashCode(pausedMills);
            result = 31 * result + (manualPaused ? 1 : 0);
            result = 31 * result + progress;
            result = 31 * result + (buffering ? 1 : 0);
            result = 31 * result + Long.hashCode(startPlayTime);
            return result;
        }
    }

    final class ErrorState implements PlayerState {
        public final Throwable throwable;

        /**
         * The argument is stored as a plain Throwable. A null one makes hashCode throw
         * NullPointerException, while equals still works through Objects.equals.
         */
        public ErrorState(BusinessException throwable) {
            this.throwable = (Throwable) throwable;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ErrorState)) return false;

            ErrorState that = (ErrorState) other;

            // Equality follows the throwable's own equals, which for Throwable is identity unless
            // the exception class overrides it.
            return Objects.equals(throwable, that.throwable);
        }

        @Override
        public int hashCode() {
            return throwable.hashCode();
        }

        @Override
        public String toString() {
            return "Error(throwable=" + throwable + ")";
        }
    }

    final class StoppedState implements PlayerState {

        public static final StoppedState INSTANCE = new StoppedState();
    }
}
