/*
 * A panel view that embeds the survey in a ViewGroup supplied by the caller and always reports
 * loading as complete. If the controller's visible state is already TRUE when the view is built,
 * it attaches itself at full size, becomes visible, and announces the opening to the page script
 * and then to the controller. register and unregister add and remove the same three observers, so
 * they must be called in pairs to avoid leftover listeners.
 */
package app.crash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import holder.ContextHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PollfishInlineView extends PanelView {

    public final ViewGroup container2;


    public PollfishInlineView(ViewGroup viewGroup, PanelController panelController, ObserverRegistry observerRegistry, ContextHolder contextHolder) {
        super(viewGroup.getContext(), panelController, observerRegistry, contextHolder);

        this.container2 = viewGroup;
        // Removing the container and adding it back moves it to the last child position; if it was
        // not a child, the remove does nothing.
        super.removeView(super.getContainer());
        super.addView(super.getContainer());
        // A null or FALSE visible state skips the whole opening step, so the view stays detached
        // from the parent.
        if (Intrinsics.areEqual(panelController.getVisibleState().value, Boolean.TRUE)) {
            // The current layer type is saved in the inherited field before the view switches to a
            // hardware layer (2).
            layerType = super.getLayerType();
            super.setLayerType(2, null);
            // Visibility 0 is VISIBLE, so a view that is already visible is not added to the
            // parent a second time.
            if (super.getVisibility() != 0) {
                // Attached full size before becoming visible. The page script
                // is told before the controller.
                viewGroup.addView(this, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                super.setVisibility(View.VISIBLE);
                PanelWebView webView = super.getWebView();
                if (webView != null) {
                    webView.evaluateScript("javascript:Pollfish.mobile.interface.panelOpened();");
                }
                panelController.onPanelOpened();
                viewGroup.requestLayout();
            }
        }
    }

    @Override
    public final int onLoaded() {
        // Fixed at 100, the same value getProgress reports, whatever the web view's real load
        // state.
        return 100;
    }

    @Override
    public final int getProgress() {
        return 100;
    }

    @Override
    public final void register() {
        getPanelController().getStateNotifier().observers.add(super.orientationListener);

        getObserverRegistry().addListener(stateListener);
        getPanelController().getVisibleState().observers.add(super.visibilityListener);
    }

    @Override
    public final void unregister() {
        getPanelController().getStateNotifier().observers.remove(super.orientationListener);

        getObserverRegistry().removeListener(stateListener);
        getPanelController().getVisibleState().observers.remove(super.visibilityListener);
    }

}
