/*
 * Click handler for a title text view. It opens the same avatar picker as the avatar image and
 * passes 1000 to the throttling base class.
 */
package app.profile.update;

import android.view.View;
import android.widget.TextView;

import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TitleClick extends ThrottledClickListener {
    public final UpdateUserInfoActivity activity;
    public final View view;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Uses the same static showAvatarPicker call as AvatarClick, so both views lead to one
        // picker.
        UpdateUserInfoActivity.showAvatarPicker(this.activity);
    }

    public TitleClick(TextView view, UpdateUserInfoActivity activity) {
        super(1000);
        this.view = view;
        this.activity = activity;
    }
}
