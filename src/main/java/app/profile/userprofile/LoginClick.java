/*
 * Throttled click listener for the login button of a LogoutView. After checking that the clicked
 * view is non-null, it runs the view's onLogout function, read at click time so that a later
 * replacement is the one called.
 */
package app.profile.userprofile;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;

public final class LoginClick extends ThrottledClickListener {

    public final View view;
    public final LogoutView profile;

    public LoginClick(TextView view, LogoutView profile) {
        super(1000);
        this.view = view;
        this.profile = profile;
    }

    @Override
    public void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView loginBtn = (TextView) this.view;
        this.profile.onLogout.invoke();
    }
}
