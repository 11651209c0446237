package author;

import android.view.View;

import com.albevo.music.modules.video.impl.VideoViewModel2;

import app.ui.view.ThrottledClickListener;
import app.video.coroutines.VideoEffect;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rose icon tap handler, throttled to one accepted click per 1000 ms.
 */
public final class VideoClickListener extends ThrottledClickListener {
    public final View view;
    public final VideoItemActionBar authorViewModel;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        VideoItemActionBar videoAuthorViewModel = this.authorViewModel;
        // The rose effect is sent only when ensureLoggedIn() returns false; a true result ends
        // the click with no effect.
        if (!videoAuthorViewModel.getViewModel().ensureLoggedIn()) {
            videoAuthorViewModel.getViewModel().setEffect(app.video2.FollowAvatarClickedProvider.INSTANCE);
        }
    }

    public VideoClickListener(View view, VideoItemActionBar videoAuthorViewModel) {
        super(1000);
        this.view = view;
        this.authorViewModel = videoAuthorViewModel;
    }
}
