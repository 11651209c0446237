/*
 * Throttled click listener for one tab text view. Each accepted click first checks that the
 * clicked view is non-null, then passes page index 1 to the header's onPageChanged function, which
 * is read at click time.
 */
package app.profile.userprofile;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;

public final class OneModeClick extends ThrottledClickListener {

    public final View view;
    public final ProfileHeaderLayout controller;

    public OneModeClick(TextView view, ProfileHeaderLayout controller) {
        super(1000);
        this.view = view;
        this.controller = controller;
    }

    @Override
    public void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView oneModeTab = (TextView) this.view;
        this.controller.onPageChanged.invoke(1);
    }
}
