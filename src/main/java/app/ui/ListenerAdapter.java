package app.ui;

/**
 * Panel animator callback holding a drag handler.
 */
public final class ListenerAdapter implements PopupAnimator.Callback {

    public final DragHandler inner;

    public ListenerAdapter(DragHandler inner) {
        this.inner = inner;
    }

}
