/*
 * Wraps the screen's MeldeTroState in a single MviState value that prints as
 * State(meldeTroState=...). The constructor accepts only MeldeTroState.Initial, so wrappers built
 * from Initial.INSTANCE all compare equal and share a hash.
 */
package app.task;

import dialog.MviState;

/**
 * Holds the screen's MeldeTroState; equality and hash delegate entirely to it.
 */
public final class MeldeTroStateWrapper implements MviState {

    public final MeldeTroState meldeTroState;

    public MeldeTroStateWrapper(
            MeldeTroState.Initial meldeTroState) {
        // A null argument fails here rather than later in hashCode or equals.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(meldeTroState, "meldeTroState");
        this.meldeTroState = meldeTroState;
    }

    @Override
    public int hashCode() {
        return meldeTroState.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MeldeTroStateWrapper)) return false;

        MeldeTroStateWrapper meldeTroStateWrapper = (MeldeTroStateWrapper) object;

        // Because Initial compares by identity, two wrappers are equal only when they hold the
        // same Initial object.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(meldeTroState, meldeTroStateWrapper.meldeTroState))
            return false;

        return true;
    }

    @Override
    public java.lang.String toString() {
        return "State(meldeTroState=" + meldeTroState + ")";
    }
}
