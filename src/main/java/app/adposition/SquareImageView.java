/*
 * A base image view whose layout params are fixed to a 32dp square, converted to pixels by
 * ScreenMetrics. LikeImageView and ReportImageView extend it.
 */
package app.adposition;

import kotlin.jvm.internal.Intrinsics;
import app.util.dimen.ScreenMetrics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "context");
        // Width and height share one pixel value, so the view stays square unless a caller sets
        // its own layout params, which replace this size.
        int size = ScreenMetrics.dpToPx(32.0F);
        setLayoutParams(new ConstraintLayout.LayoutParams(size, size));
    }
}
