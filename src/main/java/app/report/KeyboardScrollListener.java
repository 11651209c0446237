/*
 * Keeps the submit button above the soft keyboard. On each global layout it compares the visible
 * window frame with the root height, scrolls the root once per keyboard appearance, and scrolls
 * back to the top when the keyboard hides. The activity's hasSubmitted flag records whether the
 * current appearance was already handled.
 */
package app.report;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.albevo.music.modules.report.impl.content.ReportContentActivity;

public final class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ReportContentActivity activity;

    public KeyboardScrollListener(ReportContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        ReportContentActivity activity = this.activity;

        Rect r = new Rect();
        activity.getBinding().root.getWindowVisibleDisplayFrame(r);

        int screenHeight = activity.getBinding().root.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;

        // E.g. a root height of 2400 px and a visible bottom of 1500 give 900 > 600, so the
        // keyboard counts as open.
        if (keypadHeight > screenHeight / 4) { // 键盘弹出
            // 如果已经滚动过了，则不再重复计算
            if (!activity.hasSubmitted) {
                int[] location = new int[2];
                activity.getBinding().submitButton.getLocationInWindow(location);
                int viewBottom = location[1] + activity.getBinding().submitButton.getHeight();

                // 计算需要滚动的距离
                int scrollDistance = viewBottom - r.bottom;
                // A negative distance leaves the flag false, so later layouts check again.
                if (scrollDistance >= 0) {
                    // 使用 scrollTo 直接滚动
                    activity.getBinding().root.scrollTo(0, scrollDistance);
                    activity.hasSubmitted = true;
                }
            }
        } else {
            // 键盘收起，重置标志位
            activity.hasSubmitted = false;
            activity.getBinding().root.scrollTo(0, 0);
        }
    }
}
