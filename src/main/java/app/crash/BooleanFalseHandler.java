/*
 * Observer that calls closePanel(true, false) on its owner only when the new value is
 * Boolean.FALSE; true and null change nothing.
 */
package app.crash;

public final class BooleanFalseHandler implements CleanGroup.Observer2 {
    public final PanelView owner;

    public BooleanFalseHandler(PanelView panelView) {
        this.owner = panelView;
    }

    @Override
    public final void onValueChanged(Object obj) {
        if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) obj, Boolean.FALSE)) {
            this.owner.closePanel(true, false);
        }
    }
}
