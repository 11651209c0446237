/*
 * Throttled tap handler for the author portrait image that accepts at most one click per 1000 ms.
 * An accepted tap reports an "authorPortrait" element click through the action bar's view model
 * and then calls onItemUpdate on that same view model.
 */
package author;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.view.ThrottledClickListener;
import app.video2.VideoBaseItemViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorPortraitClickListener extends ThrottledClickListener {
    public final View view;
    /**
     * getViewModel() is called on this object at each click rather than cached, so each tap uses
     * whatever view model it returns at that moment.
     */
    public final VideoItemActionBar authorViewModel;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView imageView = (ImageView) this.view;
        VideoItemActionBar videoAuthorViewModel = this.authorViewModel;
        VideoBaseItemViewModel.reportElementClick(videoAuthorViewModel.getViewModel(), "authorPortrait");
        videoAuthorViewModel.getViewModel().onItemUpdate();
    }

    public AuthorPortraitClickListener(AppCompatImageView appCompatImageView, VideoItemActionBar videoAuthorViewModel) {
        // The 1000 ms window is applied by ThrottledClickListener.
        super(1000);
        this.view = appCompatImageView;
        this.authorViewModel = videoAuthorViewModel;
    }
}
