/*
 * MVI state wrapping one PublishTaskState, which the constructor accepts only as the Initial
 * variant and rejects when null. Equality, hash and string form delegate to the wrapped value.
 */
package calvivel;

import dialog.MviState;

public final class PublishState implements MviState {

    public final PublishTaskState publishTaskState;

    public PublishState(PublishTaskState.Initial publishTaskState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publishTaskState, "publishTaskState");
        this.publishTaskState = publishTaskState;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PublishState)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.publishTaskState, ((PublishState) other).publishTaskState);
    }

    /**
     * Initial does not override equals or hashCode, so two PublishStates match when they wrap the
     * same instance, such as both holding Initial.INSTANCE.
     */
    public int hashCode() {
        return this.publishTaskState.hashCode();
    }

    public String toString() {
        return "State(publishTaskState=" + this.publishTaskState + ")";
    }
}
