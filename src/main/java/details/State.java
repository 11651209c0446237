/*
 * MVI state holding a list of DetailsItem and a hasMore flag. It gives value equality, hashing and
 * a string form over both, and has convenience constructors that produce an empty list with
 * hasMore false.
 */
package details;

import app.profile.model.DetailsItem;
import dialog.MviState;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class State implements MviState {
    public final List<DetailsItem> list;
    public final boolean hasMore;

    public State(List<DetailsItem> list, boolean hasMore) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.hasMore = hasMore;
    }

    /**
     * The int argument is ignored; the result is always a new empty ArrayList with hasMore false.
     */
    public State(int i) {
        this(new ArrayList(), false);
    }

    /**
     * The no-argument form reaches the same empty state through the int constructor.
     */
    public State() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof State)) {
            return false;
        }
        State state = (State) obj;
        // Lists compare element by element through List.equals, so two states built from equal
        // items are equal.
        if (!Intrinsics.areEqual(this.list, state.list)) {
            return false;
        }
        if (this.hasMore != state.hasMore) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same formula as RetrieveFail: the list hash times 31, plus 1 when hasMore is true; for
        // example, an empty list (hash 1) with hasMore true gives 32.
        int hashCode = this.list.hashCode() * 31;
        boolean z = this.hasMore;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public final String toString() {
        List<DetailsItem> list = this.list;
        boolean z = this.hasMore;
        return "State(list=" + list + ", hasMore=" + z + ")";
    }
}
