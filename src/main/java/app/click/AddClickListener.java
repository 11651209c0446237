/*
 * Click handler for the trailing add entry of the tag list. When the throttled base class delivers
 * a click, it forwards onClearClick to the TagListener that TagAdapter stored on the holder at
 * bind time.
 */
package app.click;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class AddClickListener extends ThrottledClickListener {
    public final AddViewHolder holder;
    public final View layout;

    public AddClickListener(ConstraintLayout constraintLayout, AddViewHolder addViewHolder) {
        super(1000);
        this.layout = constraintLayout;
        this.holder = addViewHolder;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintLayout constraintLayout = (ConstraintLayout) this.layout;
        TagListener tagListener = this.holder.listener;
        // The holder's listener stays null if the adapter had none when it bound this row, and
        // then the click is dropped.
        if (tagListener != null) {
            tagListener.onClearClick();
        }
    }
}
