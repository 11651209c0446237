/*
 * Handles clicks on the end icon of TaskTipBar, which builds it with that icon. Clicks reach
 * onClickThrottled through the ThrottledClickListener base. That method rejects a null view and
 * casts the stored icon back to ImageView.
 */
package app.guidelines;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ThrottledClickListener;

public final class IncentiveClickListener extends ThrottledClickListener {
    public final View $rightIcon;

    public IncentiveClickListener(ImageView imageView) {
        // The base class receives 1000 as its throttle setting. The icon is kept so the click
        // handler can reach it.
        super(1000);
        this.$rightIcon = imageView;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView imageView = (ImageView) this.$rightIcon;
    }
}
