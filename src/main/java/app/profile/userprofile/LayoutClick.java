package app.profile.userprofile;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.crypto.k_2;
import app.ui.view.ThrottledClickListener;

public final class LayoutClick extends ThrottledClickListener {

    public final View view;

    /**
     * The constructor accepts only a ConstraintLayout, so the cast in onClickThrottled cannot
     * fail.
     */
    public LayoutClick(ConstraintLayout view) {
        super(1000);
        this.view = view;
    }

    @Override
    public void onClickThrottled(View view) {
        k_2.f(view, "view");
        ConstraintLayout container = (ConstraintLayout) this.view;
    }
}
