package display;

import android.view.View;

/** Shows a screen's content view. */
public final class ContentPresenter {
    public static void present(View content) {
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
    }
}
