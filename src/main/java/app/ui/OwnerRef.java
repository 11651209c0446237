/*
 * Holds a final reference to the FloatingPanel that creates it.
 */
package app.ui;

public final class OwnerRef implements Marker2 {
    public final FloatingPanel owner;

    public OwnerRef(FloatingPanel panel) {
        this.owner = panel;
    }
}
