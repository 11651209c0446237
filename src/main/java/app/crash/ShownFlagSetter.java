package app.crash;

import al.Unit;
import ll.Function0;
import app.crypto.Lambda;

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
