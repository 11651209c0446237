/*
 * A setState reducer that replaces the whole state with a GalsaZaState around the captured list.
 */
package app.galsaza;

import app.profile.model.GalsaZaItem;

import java.util.List;

public final class ReplaceRosesState extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final List<GalsaZaItem> list;

    public ReplaceRosesState(List<GalsaZaItem> list) {
        super(1);
        this.list = list;
    }

    public final Object invoke(Object obj) {
        GalsaZaState galsaZaState = (GalsaZaState) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galsaZaState, "$this$setState");
        // The incoming state is only null-checked and then discarded. The list is used as given.
        return new GalsaZaState(this.list);
    }
}
