// Stand-in for the Verve HyBid ads SDK (net.pubnative.lite.sdk), which no registry serves: it shows nothing and pays nothing.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame with a close button; closing tells the listener. */
public class CloseableContainer extends FrameLayout {
    /** Told when the user closes the container. */
    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener onCloseListener;

    public CloseableContainer(Context context) {
        super(context);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    /** Closes the container as the close button would. */
    public void close() {
        if (onCloseListener != null) onCloseListener.onClose();
    }
}
