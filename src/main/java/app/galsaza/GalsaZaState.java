/*
 * An immutable screen state that holds the list of reward items. It has value semantics: equality,
 * hash and text all come from the list.
 */
package app.galsaza;

import app.profile.model.GalsaZaItem;
import dialog.MviState;

import java.util.ArrayList;
import java.util.List;

public final class GalsaZaState implements MviState {
    public final List<GalsaZaItem> list;

    public GalsaZaState(List<GalsaZaItem> list2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "list");
        this.list = list2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalsaZaState)) {
            return false;
        }
        // Two states are equal when their lists are equal element by element, so a state rebuilt
        // with the same items compares equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.list, ((GalsaZaState) obj).list)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.list.hashCode();
    }

    public final String toString() {
        return "State(list=" + this.list + ")";
    }

    /**
     * The int argument is ignored. This constructor and the no-argument one both start with a new
     * empty ArrayList.
     */
    public GalsaZaState(int i) {
        this(new ArrayList());
    }

    public GalsaZaState() {
        this(0);
    }
}
