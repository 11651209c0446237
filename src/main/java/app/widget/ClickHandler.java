package app.widget;

/** A tap on the floating icon (FloatingPanel.clickHandler; FloatingDragger calls it on a short touch). */
public interface ClickHandler {
    void onClick();
}
