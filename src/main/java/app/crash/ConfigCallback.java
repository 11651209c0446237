package app.crash;

public final class ConfigCallback implements CleanGroup.Observer2 {
    public final PanelView owner;

    public ConfigCallback(PanelView panelView) {
        this.owner = panelView;
    }

    /**
     * Exactly one branch runs. Non-null content is stored and a LayoutRefresher is queued. Null
     * clears panelData and queues a PanelContentCleared instead.
     */
    @Override
    public final void onValueChanged(Object obj) {
        PanelContent container = (PanelContent) obj;
        kotlin.Unit result = null;
        if (container != null) {
            PanelView panelView = this.owner;
            panelView.panelData = container;
            app.runtime.UiThread.doOnContext(this.owner.getContext(), new LayoutRefresher(this.owner));
            result = kotlin.Unit.INSTANCE;
        }
        if (result == null) {
            PanelView panelView2 = this.owner;
            panelView2.panelData = null;
            app.runtime.UiThread.doOnContext(panelView2.getContext(), new PanelContentCleared(this.owner));
        }
    }
}
