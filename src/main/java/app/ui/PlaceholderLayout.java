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
        new FrameLayout.LayoutParams(-1, -1);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }
}
