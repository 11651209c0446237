/*
 * Click handler for the footer chip: once ThrottledClickListener lets a click through, it reads
 * the holder's current listener and calls onAddClick, and it does nothing when no listener is set.
 */
package app.click;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;

public final class FooterClickListener extends ThrottledClickListener {
    public final View layout;
    public final FooterViewHolder holder;

    @Override
    public final void onClickThrottled(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final ConstraintLayout constraintLayout = (ConstraintLayout) layout;
        // The listener is read at click time rather than stored here, so a listener the adapter
        // assigns on a later bind is the one that gets called.
        final TopicActionListener listener = holder.listener;
        if (listener != null) {
            listener.onAddClick();
        }
    }

    public FooterClickListener(ConstraintLayout layout, FooterViewHolder holder) {
        super(1000);
        this.layout = layout;
        this.holder = holder;
    }
}
