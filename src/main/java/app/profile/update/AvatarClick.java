/*
 * Click handler for an avatar image view that asks the owning update-profile activity to show its
 * avatar picker. The value 1000 is passed to the throttling base class.
 */
package app.profile.update;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarClick extends ThrottledClickListener {
    public final UpdateUserInfoActivity activity;
    public final View view;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The clicked view argument only feeds the null check. The activity alone decides which
        // picker appears.
        UpdateUserInfoActivity.showAvatarPicker(this.activity);
    }

    public AvatarClick(ImageView view, UpdateUserInfoActivity activity) {
        super(1000);
        this.view = view;
        this.activity = activity;
    }
}
