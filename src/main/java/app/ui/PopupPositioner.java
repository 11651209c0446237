package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.NonNull;


/**
 * Places a popup rect at a side of an anchor, at a vertical ratio of its height.
 */
public final class PopupPositioner {
    public static final String TAG = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * Prepare with main display metrics.
     *
     * @param metrics must not be null
     */
    public PopupPositioner(@NonNull DisplayMetrics metrics) {
        this.margin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
    }

    public final Rect newSide(@NonNull Rect tooltipRect) {
        Log.d(TAG, new StringBuilder()
                .append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                .append(1 == side ? app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                .append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                .append(verticalRatio).toString());
        Log.d(TAG, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + tooltipRect.height());

        Rect tooltipBounds = new Rect(tooltipRect);
        tooltipBounds.offsetTo(1 == side ? 0 - margin
                        : anchorBounds.right + margin - tooltipRect.width(),
                tooltipBounds.top);
        tooltipBounds.offsetTo(tooltipBounds.left,
                (int) (verticalRatio * anchorBounds.height()) - tooltipRect.height() / 2);

        // keep tooltip rect within the anchor's vertical range
        if (tooltipBounds.top < 0) {
            tooltipBounds.offsetTo(tooltipBounds.left, 0);
        } else if (tooltipBounds.bottom > anchorBounds.bottom) {
            tooltipBounds.offsetTo(tooltipBounds.left,
                    anchorBounds.bottom - tooltipRect.height());
        }

        return tooltipBounds;
    }

    /**
     * Center point of a rect.
     *
     * @param rect to get center from
     * @return the center point in the rect's coordinates
     */
    public static Point centerOf(@NonNull Rect rect) {
        return new Point(rect.left + rect.width() / 2, rect.top + rect.height() / 2);
    }

    // fields

    public float verticalRatio = 0.0f;
    public int side = 1;
    public int margin = 0;
    public Rect anchorBounds;
}
