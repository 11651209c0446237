/*
 * Base Drawable that owns one fill Paint: subclasses draw with paint, while the color, alpha and
 * color filter setters write straight into it.
 */
package app.ui;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public abstract class ShapeDrawable extends Drawable {

  public Paint paint;

  public ShapeDrawable() {
    this.paint = new Paint();
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setAntiAlias(true);
    // This is the default fill color until setPaintColor is called.
    this.paint.setColor(-5592406);
  }

  public final void setPaintColor(int color) {
    this.paint.setColor(color);
  }

  public final int getOpacity() {
    // -3 is PixelFormat.TRANSLUCENT, so the drawable is treated as possibly partly transparent.
    return -3;
  }

  public final void setAlpha(int alpha) {
    this.paint.setAlpha(alpha);
  }

  public final void setColorFilter(ColorFilter colorFilter) {
    this.paint.setColorFilter(colorFilter);
  }
}
