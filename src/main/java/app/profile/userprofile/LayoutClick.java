/*
 * Throttled click listener holding one ConstraintLayout, with 1000 passed as the throttle value;
 * on a click it checks that the clicked view is non-null and casts the stored view back to its
 * type.
 */
package app.profile.userprofile;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;

public final class LayoutClick extends ThrottledClickListener {

    public final View view;

    public LayoutClick(ConstraintLayout view) {
        super(1000);
        this.view = view;
    }

    @Override
    public void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintLayout container = (ConstraintLayout) this.view;
    }
}
