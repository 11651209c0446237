/*
 * Runs on each global layout pass of the activity's root, comparing the visible window frame with
 * the root view's height. The activity's keyboardScrolled flag makes the scroll happen once per
 * keyboard showing.
 */
package app.report.other;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.albevo.music.modules.report.impl.other.ReportOtherActivity;

// Scrolls the page up while the soft keyboard covers the anchor view, and back when it hides.
public final class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ReportOtherActivity activity;

    public KeyboardScrollListener(ReportOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        activity.getBinding().root.getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as shown when over a quarter of the height is hidden; for example, a
        // height of 2400 with a visible bottom of 1500 hides 900, which is above 600.
        if (activity.getBinding().root.getRootView().getHeight() - rect.bottom
                > activity.getBinding().root.getRootView().getHeight() / 4) {
            if (!activity.keyboardScrolled) {
                int[] location = new int[2];
                activity.getBinding().submitButton.getLocationInWindow(location);
                int top = location[1];
                // Distance the submit button's bottom sits below the visible area; top 1400,
                // height 150 and bottom 1500 give 50, and a negative result means no scroll is
                // needed.
                int offset = activity.getBinding().submitButton.getHeight() + top - rect.bottom;
                if (offset >= 0) {
                    activity.getBinding().root.scrollTo(0, offset);
                    activity.keyboardScrolled = true;
                }
            }
        } else {
            // Hidden keyboard: clear the flag so the next showing scrolls again.
            activity.keyboardScrolled = false;
            activity.getBinding().root.scrollTo(0, 0);
        }
    }
}
