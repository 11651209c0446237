/*
 * A deferred action that, when invoked, adds the panel's web view to the given RelativeLayout and
 * returns Unit.
 */
package app.crash;

import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OverlayAttachAction extends Lambda<Unit> implements Function0<Unit> {

    public final RelativeLayout layout;
    public final PanelView contentView;

    public OverlayAttachAction(RelativeLayout layout, PanelView contentView) {
        super(0);
        this.layout = layout;
        this.contentView = contentView;
    }

    @Override
    public final Unit invoke() {
        // getWebView is called at invoke time, not at construction; Android's addView throws
        // IllegalStateException if that view already has a parent.
        this.layout.addView(this.contentView.getWebView());
        return Unit.INSTANCE;
    }
}
