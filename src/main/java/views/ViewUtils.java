package views;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Small view helpers of the view DSL.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Removes the view from the group that holds it, so it can be added to another one; a view
     * without a parent is left as it is.
     */
    public static void detachFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
