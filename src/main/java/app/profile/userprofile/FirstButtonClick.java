/*
 * Throttled click listener that forwards a tap on its text view to the header's left stat view. On
 * each accepted click it checks that the clicked view is non-null, then calls callOnClick on
 * getLeftStat(), which runs that view's own click listener.
 */
package app.profile.userprofile;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;

public final class FirstButtonClick extends ThrottledClickListener {

    public final View view;
    public final ProfileHeaderLayout controller;

    public FirstButtonClick(TextView view, ProfileHeaderLayout controller) {
        super(1000);
        this.view = view;
        this.controller = controller;
    }

    @Override
    public void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView it = (TextView) this.view;
        this.controller.getLeftStat().callOnClick();
    }
}
