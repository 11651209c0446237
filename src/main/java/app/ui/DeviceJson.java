package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A slot of BannerLayout (its top and bottom view): holds the one ad view put into it.
 */
public final class DeviceJson extends FrameLayout {

    public DeviceJson(@NonNull Context context) {
        super(context);
    }

    /**
     * Shows the given view alone in this slot, taking it off the parent it had.
     */
    public final void attach(View view) {
        removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view);
    }
}
