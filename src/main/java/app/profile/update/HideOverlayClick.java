/*
 * Throttled click handler that hides the activity's content layout when its image view is tapped.
 */
package app.profile.update;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HideOverlayClick extends ThrottledClickListener {
    public final UpdateUserInfoActivity activity;
    public final View view;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        UpdateUserInfoActivity updateUserInfoActivity = this.activity;
        ((ConstraintLayout) updateUserInfoActivity.contentLayout.getValue()).setVisibility(View.GONE);
    }

    public HideOverlayClick(ImageView view, UpdateUserInfoActivity activity) {
        super(1000);
        this.view = view;
        this.activity = activity;
    }
}
