/*
 * Throttled click handler for an image that opens the roses rules page in WebActivity. The launch
 * context comes from the image given at construction, not from the clicked view passed in.
 */
package app.roses;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.albevo.music.foundation.web.WebActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;

public final class RosesRulesClickListener extends ThrottledClickListener {
    public final View view;

    public RosesRulesClickListener(ImageView imageView) {
        super(1000);
        this.view = imageView;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView imageView = (ImageView) this.view;
        int defaultValue = WebActivity.DEFAULT_VALUE;
        Context context = imageView.getContext();
        // The context is checked non-null before the launch, so a null context throws here instead
        // of inside the launcher.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        WebActivity.Launcher.start(context, "https://landing.example/roses-rules.html");
    }
}
