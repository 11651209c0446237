package app.galsaza;

import app.profile.model.GalsaZaItem;

import java.util.List;

/**
 * Reducer that ignores the current state and wraps the given list as is.
 */
public final class ReplaceRosesState extends ml.l_2 implements ll.l_2 {

    public final List<GalsaZaItem> list;

    public ReplaceRosesState(List<GalsaZaItem> list) {
        super(1);
        this.list = list;
    }

    public final Object invoke(Object obj) {
        GalsaZaState galsaZaState = (GalsaZaState) obj;
        ml.k_2.f(galsaZaState, "$this$setState");
        return new GalsaZaState(this.list);
    }
}
