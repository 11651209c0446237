/*
 * Draws a horizontal colour gradient band behind each line of text. Each band covers only the
 * lower part of its line and spans only the width the text actually takes. The constructor
 * registers a one-shot layout listener that measures every line after the first layout and fills
 * lineRects and lineShaders together, so index i in one list always pairs with index i in the
 * other. onDraw paints each band before the text, so the glyphs sit on top of the bands.
 */
package app.topic.rank2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.albevo.music.guidelines.R$color;

import java.util.ArrayList;

public final class GradientTextView extends AppCompatTextView {
  /**
   * Fill paint reused for every band; onDraw swaps its shader for each line.
   */
  public final Paint paint;
  public final int startColor;
  public final int endColor;
  public final ArrayList<Rect> lineRects = new ArrayList<>();
  public final ArrayList<LinearGradient> lineShaders = new ArrayList<>();

  public GradientTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    Paint p = new Paint();
    p.setAntiAlias(true);
    p.setColor(context.getColor(R$color.music_guidelines_FFFF247B));
    p.setStyle(Paint.Style.FILL_AND_STROKE);
    this.paint = p;

    // Each line's gradient runs from startColor at its left edge to endColor at its right edge.
    this.startColor = context.getColor(R$color.music_guidelines_FF90F0CA);
    this.endColor = context.getColor(R$color.music_guidelines_transparent);

    addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both lists are cleared together so they stay the same length and aligned by line index.
        lineShaders.clear();
        lineRects.clear();

        int count = getLineCount();
        for (int i = 0; i < count; i++) {
          Rect rect = new Rect();
          getLineBounds(i, rect);

          // Narrows the rect to the laid-out text width of line i, so a short last line gets a
          // short band.
          rect.right = rect.left + (int) getLayout().getLineWidth(i);

          // Shade only the lower part of each line
          float height = getLayout().getLineBottom(i) - getLayout().getLineTop(i);
          rect.bottom = rect.top + (int) height;
          // The bottom is set first because it needs the original top; the top then moves down to
          // 13/22 of the line height. For a 44 px line at top 100, bottom becomes 144 and top 126,
          // leaving an 18 px band.
          rect.top = (int) (height / 22.0f * 13 + rect.top);

          lineRects.add(rect);

          // The gradient's x range matches the rect, and CLAMP holds the end colours beyond it; y
          // is fixed at 0, so the colour changes only horizontally.
          LinearGradient shader = new LinearGradient(
              rect.left, 0.0f, rect.right, 0.0f,
              startColor, endColor,
              Shader.TileMode.CLAMP
          );
          lineShaders.add(shader);
        }

        // The listener removes itself after one pass, so the bands reflect the first layout only;
        // later text or size changes do not rebuild them.
        removeOnLayoutChangeListener(this);
      }
    });
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Before the first layout both lists are empty, so only the text is drawn.
    if (!lineShaders.isEmpty()) {
      int size = lineShaders.size();
      for (int i = 0; i < size; i++) {
        paint.setShader(lineShaders.get(i));
        if (canvas != null) {
          canvas.drawRect(lineRects.get(i), paint);
        }
      }
    }
    // Runs after the bands are drawn, so the text renders over them.
    super.onDraw(canvas);
  }
}
