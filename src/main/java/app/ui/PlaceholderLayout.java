/*
 * FrameLayout that, when built from code, sets its own layout params to fill the parent in both
 * directions; it adds no children and no drawing of its own.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.Stack;

public final class PlaceholderLayout extends FrameLayout {
    public PlaceholderLayout(@NonNull Context context) {
        super(context);
        new Stack();
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
