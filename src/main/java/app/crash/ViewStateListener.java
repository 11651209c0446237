/*
 * Closes the panel when a Cancel or Close overlay event arrives, passing true as the second
 * argument only for Close; every other marker is ignored.
 */
package app.crash;

public final class ViewStateListener implements CleanGroup.Observer2<OverlayMarker> {

    public final PanelView view;

    public ViewStateListener(PanelView panelView) {
        this.view = panelView;
    }

    @Override
    public final void onValueChanged(OverlayMarker event) {
        OverlayMarker marker = (OverlayMarker) event;
        // Checks use instanceof rather than identity, so any Cancel or Close object matches.
        if (marker instanceof OverlayEvent.Cancel) {
            this.view.closePanel(false, false);
        } else if (marker instanceof OverlayEvent.Close) {
            this.view.closePanel(false, true);
        }
    }
}
