/*
 * Builds the search button on the video page's root layout. It is a 44 dp image view pinned to the
 * top end edge below the status bar, with 10 dp padding and the search icon. Its visibility
 * follows a search flag, and it has a throttled click listener. addSearchButton needs the root
 * layout to exist and adds a new view on each call.
 */
package video.overlay;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import com.albevo.music.modules.video.impl.R$drawable;
import video.screen.VideoPageView;

public final class SearchButtonController {

    public final VideoPageView videoDelegate;

    public ImageView search;

    public SearchButtonController(VideoPageView videoDelegate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoDelegate, "iVideoDelegate");
        this.videoDelegate = videoDelegate;
    }

    public final void addSearchButton() {
        ImageView imageView = new ImageView(this.videoDelegate.getRootLayout().getContext());
        // A generated id lets constraint-based layouts refer to this view.
        ViewExtKt.generateViewId(imageView);
        this.search = imageView;
        ViewGroup rootLayout = this.videoDelegate.getRootLayout();
        ImageView imageView2 = this.search;
        if (imageView2 != null) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams.width = ScreenMetrics.dpToPx(44.0f);
            layoutParams.height = ScreenMetrics.dpToPx(44.0f);
            layoutParams.endToEnd = 0;
            layoutParams.topToTop = 0;
            // The top margin is exactly the status bar height and the end margin is 5 dp. The
            // start and bottom margins keep their current values.
            layoutParams.setMargins(layoutParams.leftMargin, ScreenMetrics.getSystemStatusBarHeight(), ScreenMetrics.dpToPx(5.0f), layoutParams.bottomMargin);
            imageView2.setLayoutParams(layoutParams);
            // With 10 dp of padding on each side, the icon draws inside a 24 dp area of the 44 dp
            // view.
            imageView2.setPadding(ScreenMetrics.dpToPx(10.0f), ScreenMetrics.dpToPx(10.0f), ScreenMetrics.dpToPx(10.0f), ScreenMetrics.dpToPx(10.0f));
            imageView2.setImageResource(R$drawable.music_video_search);
            // Visibility follows s3.AppUtils.newSearchEnabled.
            ViewExtKt.setVisibilityState(imageView2, s3.AppUtils.newSearchEnabled, false);
            imageView2.setOnClickListener(new SearchClickListener(imageView2));
            rootLayout.addView(imageView2);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("search");
        throw null;
    }
}
