/*
 * Zero-argument callback that marks its PanelView as using the logo fallback. The panel is held
 * through a final field for as long as the callback exists.
 */
package app.crash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShownFlagSetter extends Lambda<Unit> implements Function0<Unit> {
    public final PanelView target;

    public ShownFlagSetter(PanelView panelView) {
        super(0);
        this.target = panelView;
    }

    /**
     * Only sets isLogoFallback. Repeated calls leave it true.
     */
    @Override
    public final Unit invoke() {
        this.target.isLogoFallback = true;
        return Unit.INSTANCE;
    }
}
