/*
 * Throttled click listener holding one CollapsibleTextView, with 1000 passed as the throttle
 * value; on a click it checks that the clicked view is non-null and casts the stored view back to
 * its type.
 */
package app.profile.userprofile;

import android.view.View;

import ui.collapse.CollapsibleTextView;
import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;

public final class BoundClick extends ThrottledClickListener {

    public final View view;

    public BoundClick(CollapsibleTextView view) {
        super(1000);
        this.view = view;
    }

    @Override
    public void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CollapsibleTextView boundList = (CollapsibleTextView) this.view;
    }
}
