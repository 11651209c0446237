/*
 * Throttled click handler for a clear button on a VideoTagBar. On a click it reads the bar's
 * tagListener, a DialogManager, and calls onClearClick on it. It does nothing while that field is
 * null.
 */
package app.click;

import android.view.View;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ClearButtonClickListener extends ThrottledClickListener {
    public final VideoTagBar owner;
    public final View view;

    public ClearButtonClickListener(View view, VideoTagBar videoTagBar) {
        super(1000);
        this.view = view;
        this.owner = videoTagBar;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogManager tagBarListener = this.owner.tagListener;
        if (tagBarListener != null) {
            tagBarListener.onClearClick();
        }
    }
}
