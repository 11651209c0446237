package app.layout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The earn views build their ConstraintLayout children in code: a child gets its id (which the
 * sibling constraints name) and ConstraintLayout params of the given size in one call.
 */
public final class LayoutParamsHelper {

    private LayoutParamsHelper() {
    }

    public static ConstraintLayout.LayoutParams createParams(View view, int id, int width, int height) {
        view.setId(id);
        return new ConstraintLayout.LayoutParams(width, height);
    }
}
