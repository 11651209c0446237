/*
 * Draws a downward arrow that fills the drawable's bounds, using the paint inherited from
 * ShapeDrawable. The path is rebuilt only when the bounds size changes, and the last width and
 * height are cached to detect that.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public final class ArrowDrawable extends ShapeDrawable {
    /**
     * Both start at 0, so the first draw with non-empty bounds builds the path; zero-size bounds
     * match and draw an empty path.
     */
    public int width = 0;
    public int height = 0;
    public final Path path = new Path();

    public ArrowDrawable() {
    }

    /**
     * 绘制向下的箭头，箭杆宽度按 30/225 的比例随宽度缩放
     */
    @Override
    public final void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int newWidth = bounds.width();
        int newHeight = bounds.height();
        if (this.width != newWidth || this.height != newHeight) {
            // Shaft width scales with the bounds width by integer division, e.g. width 225 gives
            // 30 and width 100 gives 13.
            int arrowHeight = newWidth * 30 / 225;
            this.path.reset();
            // 0.70710677 is cos 45 degrees, so shortSide projects the shaft width onto the head's
            // 45 degree edges and longSide is the matching diagonal length; together they place
            // the inner corners where head meets shaft.
            float shortSide = (float) arrowHeight * 0.70710677F;
            float longSide = (float) arrowHeight / 0.70710677F;
            // The outline runs from the tip at bottom centre to the left head corner at mid
            // height, up the left of the shaft, across the top, and back down the right side.
            this.path.moveTo((float) newWidth / 2.0F, (float) newHeight);
            this.path.lineTo(0.0F, (float) newHeight / 2.0F);
            this.path.lineTo(shortSide, (float) newHeight / 2.0F - shortSide);
            this.path.lineTo((float) newWidth / 2.0F - (float) arrowHeight / 2.0F, (float) newHeight - longSide - (float) arrowHeight / 2.0F);
            this.path.lineTo((float) newWidth / 2.0F - (float) arrowHeight / 2.0F, 0.0F);
            this.path.lineTo((float) newWidth / 2.0F + (float) arrowHeight / 2.0F, 0.0F);
            this.path.lineTo((float) newWidth / 2.0F + (float) arrowHeight / 2.0F, (float) newHeight - longSide - (float) arrowHeight / 2.0F);
            this.path.lineTo((float) newWidth - shortSide, (float) newHeight / 2.0F - shortSide);
            this.path.lineTo((float) newWidth, (float) newHeight / 2.0F);
            this.path.close();
            this.width = newWidth;
            this.height = newHeight;
        }

        canvas.drawPath(this.path, this.paint);
    }
}
