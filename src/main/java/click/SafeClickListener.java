package click;

import android.view.View;

import app.ui.view.ThrottledClickListener;

/**
 * Passes taps on view to listener, dropping any tap that comes within a second of the last one
 * handled, so a fast double tap acts once.
 */
public final class SafeClickListener extends ThrottledClickListener {
    public final View view;
    public final View.OnClickListener listener;

    public SafeClickListener(View view, View.OnClickListener listener) {
        super(1000);
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClickThrottled(View view) {
        listener.onClick(view);
    }
}
