/*
 * Custom view that strokes a three-point check-mark path with a 10-pixel anti-aliased line,
 * centered and scaled to the smaller side of the view.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public final class ProgressView extends View {
  public Path path = new Path();
  public Paint paint;

  public ProgressView(Context context) {
    super(context, null);
    this.paint = new Paint();
    this.paint.setAntiAlias(true);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(10.0F);
  }

  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float width = (float) getWidth();
    float height = (float) getHeight();
    float centerX = width / 2.0F;
    float centerY = height / 2.0F;
    // Half the smaller side keeps the mark inside a square area. Example: a 200x100 view gives
    // minRadius 50 and center (100,50), so the points are (80,50), (95,65) and (135,25).
    float minRadius = 0.5F * Math.min(height, width);
    // One Path object is reused for every draw, so it is cleared before new points are added.
    this.path.reset();
    this.path.moveTo(centerX - minRadius * 0.4F, centerY);
    this.path.lineTo(centerX - minRadius * 0.1F, centerY + minRadius * 0.3F);
    this.path.lineTo(centerX + minRadius * 0.7F, centerY - minRadius * 0.5F);
    canvas.drawPath(this.path, this.paint);
  }
}
