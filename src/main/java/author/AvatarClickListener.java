/*
 * Throttled tap handler for the avatar image that starts a follow action. Each accepted tap calls
 * the view model's onFollowClick with the action bar's baseFragment, and it uses a 2000 ms window.
 */
package author;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.view.ThrottledClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarClickListener extends ThrottledClickListener {
    public final View view;
    public final VideoItemActionBar authorViewModel;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView imageView = (ImageView) this.view;
        VideoItemActionBar videoAuthorViewModel = this.authorViewModel;
        // baseFragment is read at click time, not at construction, so it reflects the action bar's
        // current value.
        videoAuthorViewModel.getViewModel().onFollowClick(videoAuthorViewModel.baseFragment);
    }

    public AvatarClickListener(AppCompatImageView appCompatImageView, VideoItemActionBar videoAuthorViewModel) {
        super(2000);
        this.view = appCompatImageView;
        this.authorViewModel = videoAuthorViewModel;
    }
}
