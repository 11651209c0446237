package app.ui;

/**
 * The view that drags the floating panel's icon (FloatingDragger). The panel hands it a Listener
 * (FloatingPanel.animationListener) through which the drag target reaches the panel it moves.
 */
public interface DragTarget {

    /** The panel's side of a drag: the drag target reads the panel (its icon, exit zone, drag handler) here. */
    class Listener {
        public final FloatingPanel layout;

        public Listener(FloatingPanel layout) {
            this.layout = layout;
        }
    }
}
