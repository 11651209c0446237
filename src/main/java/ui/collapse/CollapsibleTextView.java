/*
 * Shows text cut to a fixed number of lines with a tappable expand label, and a collapse label
 * once expanded if collapsible is set. setFullText builds both labels (text plus a tinted icon)
 * and stores the raw text. The first onDraw that has a layout cuts that text by line into the
 * collapsed prefix, that prefix's final line and the last line of the whole text. That first cut
 * and setExpanded both set needsRebuild, and the next onDraw swaps the shown text for the output
 * of buildEllipsizedText. onMeasure caps the collapsed height, and the gesture listener hit-tests
 * the label area on the last line to toggle state.
 */
package ui.collapse;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.text.LineBreaker;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.TextViewExtKt;
import app.util.dimen.ScreenMetrics;

import com.albevo.music.foundation.widget.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

public final class CollapsibleTextView extends AppCompatTextView {

  /**
   * Padding in pixels around the label's hit box: 8dp converted for the screen density.
   */
  public static final int iconGap = ScreenMetrics.dpToPx(8.0F);

  public CollapsibleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    iconColor = context.getColor(com.albevo.music.guidelines.R$color.music_guidelines_FFA6A6A6);
    expandLabel = context.getString(R.string.music_foundation_widget_to_expend);
    collapseLabel = context.getString(R.string.music_foundation_widget_to_collapse);
    expandIconRes = R.drawable.music_foundation_widget_expand;
    collapseIconRes = R.drawable.music_foundation_widget_collapse;
    // fullText must hold the initial text before setFullText compares against it; lineCount -1
    // then marks the layout as not yet cut into lines.
    fullText = getText();
    setFullText(fullText.toString());
    lineCount = -1;
    this.gestureDetector =
        new GestureDetector(
            context,
            new GestureDetector.SimpleOnGestureListener() {

              @Override
              public boolean onDown(@NonNull MotionEvent e) {
                // Returning true from onDown lets the detector keep receiving the rest of the
                // gesture, so single taps can be confirmed.
                return true;
              }

              @Override
              public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                Point point = new Point((int) e.getX(), (int) e.getY());
                boolean handled = false;
                // Only a tap on the expand/collapse label at the end of the last line toggles the state.
                hitTest:
                if (!TextUtils.equals(fullText, getText())) {
                  SpannedString ellipsizedText;
                  if (!expanded) {
                    ellipsizedText = expandEllipsized;
                  } else {
                    // Expanded but not collapsible shows fullText with no label, so no tap can
                    // toggle it.
                    if (!collapsible) {
                      break hitTest;
                    }
                    ellipsizedText = collapseEllipsized;
                  }
                  int lineTextCount = getLayout().getLineCount() - 1;
                  float v = getLayout().getLineWidth(lineTextCount) + iconGap;
                  float end = v;
                  int top = getLayout().getLineTop(lineTextCount) - iconGap;
                  int bottom = getLayout().getLineBottom(lineTextCount) + iconGap;
                  // The box runs back from the end of the last line by the label's measured width,
                  // widened by iconGap on each side; e.g. a 200px last line, a 60px label and an
                  // 8px gap give end = 208 and start = 208 - 60 - 8 = 140.
                  float start = end - getPaint().measureText(ellipsizedText.toString()) - iconGap;
                  float x = point.x;
                  handled = (x > start)
                      && (x < end)
                      && (point.y > top)
                      && (point.y < bottom);
                }
                if (handled) {
                  setExpanded(!expanded);
                } else {
                  // Taps outside the label fall back to the view's ordinary click handling.
                  performClick();
                }
                return true;
              }
            });
  }

  /**
   * Intrinsic width of the expand icon only, added to the room reserved for the label in
   * buildEllipsizedText.
   */
  public int iconWidth;
  public final GestureDetector gestureDetector;
  /**
   * Layout line count of fullText; -1 means not yet read, which makes the next onDraw cut the text
   * into lines.
   */
  public int lineCount;
  public CharSequence fullText;
  public String collapseLabel;
  public String expandLabel;
  @DrawableRes public int expandIconRes;
  @DrawableRes public int collapseIconRes;
  /**
   * Expand label followed by its icon; collapseEllipsized below holds the collapse label the same
   * way.
   */
  public SpannedString expandEllipsized;
  public SpannedString collapseEllipsized;
  /**
   * Text of the last layout line of fullText, measured when placing the collapse label.
   */
  public CharSequence lastLine;
  /**
   * fullText up to the end of line number collapsedLines; stays null when the text fits in
   * collapsedLines lines, which disables rebuilding.
   */
  public CharSequence collapsedText;
  /**
   * Final line of collapsedText, measured when placing the expand label.
   */
  public CharSequence trailingLine;
  @ColorInt public int iconColor;
  /**
   * Set when the shown text must be replaced on the next draw.
   */
  public boolean needsRebuild;
  public boolean expanded;
  public boolean collapsible;
  public int collapsedLines = 3;

  public final void setFullText(@NotNull String text) {
    Drawable collapseDrawable = null;
    // Both icons get bounds equal to their intrinsic size so an ImageSpan can draw them, and both
    // are tinted with iconColor.
    Drawable expandDrawable = AppCompatResources.getDrawable(getContext(), expandIconRes);
    if (expandDrawable != null) {
      expandDrawable.setBounds(
          0, 0, expandDrawable.getIntrinsicWidth(), expandDrawable.getIntrinsicHeight());
      iconWidth = expandDrawable.getIntrinsicWidth();
      expandDrawable.setTintList(ColorStateList.valueOf(iconColor));
    }

    Drawable defaultIcon = AppCompatResources.getDrawable(getContext(), collapseIconRes);
    if (defaultIcon != null) {
      defaultIcon.setBounds(
          0, 0, defaultIcon.getIntrinsicWidth(), defaultIcon.getIntrinsicHeight());
      collapseDrawable = defaultIcon;
      defaultIcon.setTintList(ColorStateList.valueOf(iconColor));
    }

    SpannableStringBuilder expandBuilder = new SpannableStringBuilder();
    expandBuilder.append(expandLabel);
    if (expandDrawable != null) {
      ImageSpan expandIconSpan = new ImageSpan(expandDrawable);
      int iconSpanIndexStart = expandBuilder.length() - 0;
      // The underscore is a placeholder character that the ImageSpan draws the icon over.
      expandBuilder.append("_");
      expandBuilder.setSpan(
          expandIconSpan,
          iconSpanIndexStart,
          expandBuilder.length() - 0,
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    expandEllipsized = new SpannedString(expandBuilder);
    SpannableStringBuilder collapseBuilder = new SpannableStringBuilder();
    collapseBuilder.append(collapseLabel);
    if (collapseDrawable != null) {
      ImageSpan collapseIconSpan = new ImageSpan(collapseDrawable);
      int collapseIconSpanIndexStart = collapseBuilder.length() - 0;
      collapseBuilder.append("_");
      collapseBuilder.setSpan(
          collapseIconSpan,
          collapseIconSpanIndexStart,
          collapseBuilder.length() - 0,
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    collapseEllipsized = new SpannedString(collapseBuilder);
    setMovementMethod(LinkMovementMethod.getInstance());
    TextViewExtKt.setHintColorRes(this, com.albevo.music.guidelines.R$color.music_guidelines_transparent);
    setHighlightColor(getContext().getColor(com.albevo.music.guidelines.R$color.music_guidelines_transparent));
    setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
    // The same text keeps the cached slices and line count; only a new text resets them and calls
    // setText, whose relayout lets onDraw cut it again.
    if (Intrinsics.areEqual(fullText, text)) {
      return;
    }
    fullText = text;
    collapsedText = null;
    lastLine = null;
    trailingLine = null;
    lineCount = -1;
    setText(text);
  }

  public final void setExpanded(boolean newExpanded) {
    if (this.expanded == newExpanded) {
      return;
    }
    this.expanded = newExpanded;
    needsRebuild = true;
    invalidate();
  }

  @Override
  public final void onDraw(@NonNull Canvas canvas) {
    if (getLayout() == null) {
      super.onDraw(canvas);
    } else {
      CharSequence expandCompleteText;
      // Layout offsets index into fullText here, which holds because this layout was built from
      // fullText while lineCount was -1.
      if (lineCount == -1) {
        lineCount = getLayout().getLineCount();
        if (getLayout().getLineCount() > collapsedLines) {
          int lastLineStart = getLayout().getLineStart(lineCount - 1);
          int lastLineEnd = getLayout().getLineEnd(lineCount - 1);
          lastLine = fullText.subSequence(lastLineStart, lastLineEnd);
          CharSequence collapsed = fullText.subSequence(0, getLayout().getLineEnd(collapsedLines - 1));
          collapsedText = collapsed;
          lastLineStart = getLayout().getLineStart(collapsedLines - 1);
          lastLineEnd = getLayout().getLineEnd(collapsedLines - 1);
          trailingLine = fullText.subSequence(lastLineStart, lastLineEnd);
          needsRebuild = true;
          invalidate();
          // Returns without drawing; the invalidate brings a second pass that rebuilds the text.
          return;
        }
      }

      if (needsRebuild) {
        // Text of collapsedLines lines or fewer leaves collapsedText null, so it is drawn as set.
        CharSequence postText = collapsedText;
        if (postText != null) {
          needsRebuild = false;
          if (!expanded) {
            CharSequence trailingLine = this.trailingLine;
            SpannedString ellipsize = expandEllipsized;
            expandCompleteText = buildEllipsizedText(postText, trailingLine, ellipsize);
          } else if (collapsible) {
            CharSequence lastLine = this.lastLine;
            SpannedString ellipsize = collapseEllipsized;
            expandCompleteText = buildEllipsizedText(fullText, lastLine, ellipsize);
          } else {
            expandCompleteText = fullText;
          }

          // setText relays out and redraws with the new text; lineCount is not reset, so this
          // decorated text is never cut into lines again.
          setText(expandCompleteText);
          return;
        }
      }

      super.onDraw(canvas);
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // While collapsed, height is capped at collapsedLines lines plus 10dp and vertical padding,
    // never taller than super measured; e.g. 3 lines of 20px, 10dp as 20px and 8px padding each
    // side give 96px, while a 50px measure stays 50px.
    if (!this.expanded) {
      int measuredWidth = this.getMeasuredWidth();
      int lineHeight = this.getLineHeight();
      int collapsedHeight = this.collapsedLines * lineHeight;
      collapsedHeight += ScreenMetrics.dpToPx(10.0F);
      collapsedHeight += this.getPaddingTop();
      int totalHeight = collapsedHeight + this.getPaddingBottom();
      int height = Math.min(totalHeight, this.getMeasuredHeight());
      this.setMeasuredDimension(measuredWidth, height);
    }
  }

  @Override
  public final boolean onTouchEvent(@NotNull MotionEvent event) {
    // Touches go only to the gesture detector and super.onTouchEvent is not called, so clicks
    // arrive through the listener's performClick.
    return gestureDetector.onTouchEvent(event);
  }

  @NotNull
  public final SpannedString buildEllipsizedText(
      @NonNull CharSequence text,
      @NonNull CharSequence trailing,
      @NonNull SpannedString ellipsize) {
    // Reserved room is the label width plus "...    " plus iconWidth; the label is measured by its
    // characters, placeholder included.
    float ellipsisWidth = getPaint().measureText(ellipsize, 0, ellipsize.length());
    ellipsisWidth += getPaint().measureText("..." + "    ");
    ellipsisWidth += (float) iconWidth;
    float dotsWidth = getPaint().measureText("...    ");

    // Number of characters cut from the end so that the label fits on the last line.
    int keepTextCount = 0;
    // Trimming starts only when the trailing line, reserved room and a second dots width overflow
    // the view; then characters drop one at a time until the rest plus reserved room is narrower
    // than the view. E.g. width 300, trailing 250, reserved 80, dots 20: 350 > 300, so characters
    // are cut until the rest measures under 220.
    if (getPaint().measureText(trailing, 0, trailing.length()) + ellipsisWidth + dotsWidth
        > (float) getWidth()) {
      while (keepTextCount < trailing.length()
          && getPaint().measureText(trailing, 0, trailing.length() - keepTextCount) + ellipsisWidth
              >= (float) getWidth()) {
        ++keepTextCount;
      }
    }

    SpannableStringBuilder builder = new SpannableStringBuilder();
    // Cutting from text assumes trailing is its tail, as with both pairs passed from onDraw.
    text = text.subSequence(0, text.length() - keepTextCount);
    // A single trailing newline is dropped so the label stays on the same line.
    text = StringsKt.endsWith(text, "\n", false) ? text.subSequence(0, text.length() - 1) : text.subSequence(0, text.length());
    builder.append(text);
    // Dots mark cut text, and are always shown while collapsed.
    if (keepTextCount > 0 || !this.expanded) {
      builder.append("...    ");
    }

    SpannedString newText = new SpannedString(builder);
    SpannableStringBuilder postTextBuilder = new SpannableStringBuilder();
    postTextBuilder.append(newText);
    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
    int i = postTextBuilder.length() - 0;
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(iconColor);
    int start = postTextBuilder.length() - 0;
    postTextBuilder.append(ellipsize);
    // Color and bold cover only the appended label; both spans start at the same offset.
    postTextBuilder.setSpan(
        colorSpan,
        start,
        postTextBuilder.length() - 0,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    postTextBuilder.setSpan(
        styleSpan,
        i,
        postTextBuilder.length() - 0,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return new SpannedString(postTextBuilder);
  }
}
