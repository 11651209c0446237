/*
 * A WrapperLayout around one given view that also has the NoMoreDataFooter type; it adds no
 * behaviour of its own.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * The only constructor takes a View, so lint's ViewConstructor check is suppressed; the class
 * cannot be inflated from XML.
 */
@SuppressLint({"ViewConstructor"})
public final class WrappedView extends WrapperLayout implements NoMoreDataFooter {
    public WrappedView(View view) {
        super(view);
    }
}
