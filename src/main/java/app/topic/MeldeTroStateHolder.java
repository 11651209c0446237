/*
 * Immutable MVI state that wraps one MeldeTroState. MeldeTroViewModel starts with it holding Idle.
 */
package app.topic;

import dialog.MviState;

import kotlin.jvm.internal.Intrinsics;

public final class MeldeTroStateHolder implements MviState {
    public final MeldeTroState meldeTroState;

    /**
     * The constructor accepts only Idle and the field is final, so the held state is always Idle.
     */
    public MeldeTroStateHolder(MeldeTroState.Idle idle) {
        Intrinsics.checkNotNullParameter(idle, "meldeTroState");
        this.meldeTroState = idle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeldeTroStateHolder)) {
            return false;
        }
        // Equality and the hash code depend only on the wrapped state, so two holders around the
        // shared Idle compare equal.
        return Intrinsics.areEqual(this.meldeTroState, ((MeldeTroStateHolder) obj).meldeTroState);
    }

    @Override
    public final int hashCode() {
        return this.meldeTroState.hashCode();
    }

    @Override
    public final String toString() {
        return "State(meldeTroState=" + this.meldeTroState + ")";
    }
}
