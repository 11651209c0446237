/*
 * Throttled click listener holding one text view; on a click it checks that the clicked view is
 * non-null and casts the stored view back to TextView.
 */
package app.profile.userprofile;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;

public final class TextClick extends ThrottledClickListener {

    public final View view;

    public TextClick(TextView view) {
        super(1000);
        this.view = view;
    }

    @Override
    public void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView logoutText = (TextView) this.view;
    }
}
