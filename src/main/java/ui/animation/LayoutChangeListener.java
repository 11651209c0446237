package ui.animation;

import android.view.View;

import app.floatview.EdgeDockLayout;

/**
 * Layout-change listener that EdgeDockLayout adds to itself once attached: when a layout changes
 * its size while no drag is running, the layout docks again, so it stays flush with its edge. The
 * int is the case of the merged lambda this stands for; EdgeDockLayout passes 1.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final EdgeDockLayout dock;
    public final int kind;

    public LayoutChangeListener(EdgeDockLayout dock, int kind) {
        this.dock = dock;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!dock.isDragging() && (right - left != oldRight - oldLeft)) {
            dock.dockToEdge();
        }
    }
}
