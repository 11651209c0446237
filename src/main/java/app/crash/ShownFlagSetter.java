package app.crash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShownFlagSetter extends Lambda implements Function0 {
    public final PanelView target;

    public ShownFlagSetter(PanelView panelView) {
        super(0);
        this.target = panelView;
    }

    /**
     * Only sets useFallbackLayout. Repeated calls leave it true.
     */
    @Override
    public final Object invoke() {
        this.target.useFallbackLayout = true;
        return Unit.INSTANCE;
    }
}
