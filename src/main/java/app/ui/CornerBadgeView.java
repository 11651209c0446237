/*
 * Positions a view along the bottom edge of a parent FrameLayout according to its ShadowStyle.
 * applyPlacement reads the style's enabled flag, uses blurRadius as a placement index, and takes
 * the margins from getParams before installing new layout parameters.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * View that, when its style asks for it, places itself at the bottom of a
 * FrameLayout (start, centre or end) with the style's margins.
 */
@SuppressWarnings("UnusedReturnValue")
public class CornerBadgeView extends View implements MarkerInterface {

    /**
     * Created during field initialisation, so it is already set when the constructor reads its
     * shadowColor.
     */
    public ShadowStyle placement = new ShadowStyle();
    public Paint paint;

    public CornerBadgeView(Context context) {
        super(context, null, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        paint.setColor(placement.shadowColor);
    }

    @NonNull
    public final CornerBadgeView applyPlacement() {
        // When the style is disabled, the view keeps whatever layout parameters it already had,
        // and this method changes nothing.
        if (placement.enabled) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // blurRadius acts as a position index along the bottom edge: 0 is start, 1 is centre,
            // 2 is end. Any other value keeps the default gravity of the new parameters.
            switch (placement.blurRadius) {
                case 0:
                    layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
                    break;
                case 1:
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    break;
                case 2:
                    layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
                    break;
            }
            // Each margin calls getParams again, so all four sides come from the style at this
            // moment.
            layoutParams.leftMargin = placement.getParams().left;
            layoutParams.rightMargin = placement.getParams().right;
            layoutParams.topMargin = placement.getParams().top;
            layoutParams.bottomMargin = placement.getParams().bottom;
            setLayoutParams(layoutParams);
        }
        return this;
    }
}
