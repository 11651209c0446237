/*
 * Shows a number as a row of characters that roll vertically from an old value to a new one.
 * animateTo formats both values, pads them to equal length, builds one CharTween per position and
 * stores that list as the active one. updateChars then hands each tween the current fraction and a
 * DynamicNumberListener for this view. charChanges, cleared at the start of each frame, is the
 * list that totalWidth, onMeasure and onDraw read through the shared CharMeasurer. A later
 * animateTo replaces the active list, so frames from an older animation are ignored.
 */
package com.albevo.music.foundation.widget.dynamicnumber;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import kotlin.collections.CollectionsKt;

import text.charanim.CharAnimator;
import text.charanim.CharChange;
import text.charanim.CharTween;
import text.charanim.DynamicNumberListener;

import app.util.dimen.ScreenMetrics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DynamicNumber extends View {
   public static final int FLAGS;
   /**
    * Built on first use from the paint, and it also carries per-pass slash state that totalWidth
    * resets.
    */
   public final Lazy measurer;
   public final Lazy paint;
   public final ArrayList charChanges;
   /**
    * Length of the roll in milliseconds, read by AnimationStarter when the animation starts.
    */
   public long duration;
   /**
    * Formatting mode: 0 drops the decimal point and both decimals in toCharList, and any other
    * value keeps them.
    */
   public int style;
   /**
    * Tween list from the latest animateTo; while it is null, updateChars accepts any list.
    */
   private List activeTweens;

   static {
      FLAGS = 0;
   }

   public DynamicNumber(Context context, AttributeSet attrs, int defaultsMask) {
      // bit 2 of the mask means no attribute set was given
      super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
      this.paint = LazyKt.lazy(new PaintFactory(context));
      this.charChanges = new ArrayList();
      // Defaults are 1500 ms per roll and style 2, which keeps two decimals.
      this.duration = 1500L;
      this.style = 2;
      final class MeasurerFactory extends Lambda implements Function0 {
         public MeasurerFactory() {
            super(0);
         }

         @Override
         public final Object invoke() {
            return new CharMeasurer(DynamicNumber.this.getPaint());
         }
      }
      // The measurer factory calls getPaint, so the paint lazy must already be assigned; neither
      // object is built until first use.
      this.measurer = LazyKt.lazy(new MeasurerFactory());
   }

   public DynamicNumber(Context context, AttributeSet attrs) {
      // 4 & 2 is 0, so this constructor always passes the attribute set through.
      this(context, attrs, 4);
   }

   public final Paint getPaint() {
      return (Paint)this.paint.getValue();
   }

   public final void updateChars(float fraction, List tweens) {
      // Frames from a superseded animation carry an older list and are dropped here.
      if (this.activeTweens != null && tweens != this.activeTweens) {
         return;
      }
      this.charChanges.clear();
      Iterator iterator = tweens.iterator();

      while(iterator.hasNext()) {
         ((CharTween)iterator.next()).animate(fraction, new DynamicNumberListener(this));
      }

      // A position is as wide as the wider of its two glyphs, so the width can change mid-roll;
      // layout is requested only when it differs from the current width.
      if (this.getWidth() != this.totalWidth()) {
         this.requestLayout();
      }

      this.invalidate();
   }

   public final int totalWidth() {
      CharMeasurer charMeasurer = (CharMeasurer)this.measurer.getValue();
      // For five changes lastIndex is 2; slashIndex restarts at 0 because measureChar advances it
      // past each zero-width '/'.
      int lastIndex = this.charChanges.size() - 3;
      charMeasurer.slashIndex = 0;
      charMeasurer.lastIndex = lastIndex;
      int index = 0;
      int width = 0;
      Iterator iterator = this.charChanges.iterator();

      while(iterator.hasNext()) {
         int nextIndex = index + 1;
         width += (int)((CharMeasurer)this.measurer.getValue()).measureChar((CharChange)iterator.next(), index);
         index = nextIndex;
      }

      return width;
   }

   public final void animateTo(float from, float to) {
      ArrayList<Character> fromChars = this.toCharList(from);
      ArrayList<Character> toChars = this.toCharList(to);
      // Pads the shorter string with leading '0' so positions line up: 5.00 against 123.45 becomes
      // 005.00 against 123.45.
      int diff = fromChars.size() - toChars.size();
      if (diff > 0) {
         for(int i = 0; i < diff; ++i) {
            toChars.add(0, '0');
         }
      } else if (diff < 0) {
         for(int i = 0; i < -diff; ++i) {
            fromChars.add(0, '0');
         }
      }

      final ArrayList tweens = new ArrayList();
      int size = fromChars.size();

      for(int i = 0; i < size; ++i) {
         tweens.add(new CharTween((Character)fromChars.get(i), (Character)toChars.get(i)));
      }

      // Set before the first frame so updateChars accepts this list and rejects frames still
      // arriving from any earlier animation.
      this.activeTweens = tweens;
      // Draws the starting state at fraction 0 immediately.
      this.updateChars(0.0F, tweens);
      // Equal values skip the animation; otherwise it starts 500 ms later on the view's message
      // queue.
      if (!(from == to)) {
         this.postDelayed(new AnimationStarter(from, to, this, tweens), 500L);
      }

   }

   public final ArrayList<Character> toCharList(float value) {
      Locale locale = Locale.ENGLISH;
      // Locale.ENGLISH keeps '.' as the separator, so 3.14159 gives the characters '3', '.', '1',
      // '4'.
      String text = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{value}, 1));
      char[] chars = text.toCharArray();
      ArrayList<Character> list = new ArrayList<>(chars.length);

      for(char c : chars) {
         list.add(c);
      }

      // Style 0 removes the last three characters, the point and two decimals, so 12.34 becomes
      // 12.
      if (this.style == 0) {
         CollectionsKt.removeLast(list);
         CollectionsKt.removeLast(list);
         CollectionsKt.removeLast(list);
      }

      return list;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int right = this.getWidth();

      // Walks from the last character leftward, so the number is right-aligned; each step moves
      // the right edge left by that position's measured width.
      for(int i = this.charChanges.size() - 1; -1 < i; --i) {
         CharChange change = (CharChange)this.charChanges.get(i);
         float x = (float)right - ((CharMeasurer)this.measurer.getValue()).measureChar(change, i);
         right = (int)x;
         // Compares char codes, which for '0' to '9' follow numeric order.
         boolean rising = change.next > change.previous;

         // progress slides the row upward: at 0, y is the full height, and at 1, it is 0.
         float y = (float)this.getHeight() - change.progress * (float)this.getHeight();
         float height = (float)this.getHeight();
         // the text height is measured once from "0" and cached
         CharMeasurer charMeasurer = (CharMeasurer)this.measurer.getValue();
         float textHeight = charMeasurer.cachedHeight;
         if (textHeight == 0.0F) {
            charMeasurer.paint.getTextBounds("0", 0, 1, charMeasurer.bounds);
            textHeight = (float)charMeasurer.bounds.height();
            charMeasurer.cachedHeight = textHeight;
         }

         // Centers the glyph height: with a view height of 20 and a text height of 12, the
         // baseline sits 4 above y.
         float baseline = y - (height - textHeight) / (float)2;
         canvas.drawText(String.valueOf(change.previous), x, baseline, this.getPaint());
         // the next character sits one row below when it is larger, one row above otherwise
         float nextBaseline;
         if (rising) {
            nextBaseline = baseline + (float)this.getHeight();
         } else {
            nextBaseline = baseline - (float)this.getHeight();
         }

         canvas.drawText(String.valueOf(change.next), x, nextBaseline, this.getPaint());
      }

   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = this.totalWidth();
      // Height is the text size plus 2 dp, independent of which characters are shown.
      int height = (int)(this.getPaint().getTextSize() + ScreenMetrics.dpToPx(2.0F));
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int heightSize = MeasureSpec.getSize(heightMeasureSpec);
      boolean useWidthSize;
      // AT_MOST: the parent's size caps the content width. EXACTLY: the parent's size is used
      // as given. Any other mode keeps the content width.
      if (widthMode != MeasureSpec.AT_MOST) {
         if (widthMode == MeasureSpec.EXACTLY) {
            useWidthSize = true;
         } else {
            useWidthSize = false;
         }
      } else {
         if (width > widthSize) {
            useWidthSize = true;
         } else {
            useWidthSize = false;
         }
      }

      if (useWidthSize) {
         width = widthSize;
      }

      boolean useHeightSize;
      // Height follows the same mode rules as width.
      if (heightMode != MeasureSpec.AT_MOST) {
         if (heightMode == MeasureSpec.EXACTLY) {
            useHeightSize = true;
         } else {
            useHeightSize = false;
         }
      } else {
         if (height > heightSize) {
            useHeightSize = true;
         } else {
            useHeightSize = false;
         }
      }

      if (useHeightSize) {
         height = heightSize;
      }

      this.setMeasuredDimension(width, height);
   }

   /**
    * Measures one character position for both totalWidth and onDraw, keeping slash and height
    * state between calls.
    */
   public static final class CharMeasurer {
      public final Paint paint;
      public final Rect bounds;
      /**
       * 0 means not yet measured; onDraw fills it on the first draw.
       */
      public float cachedHeight;
      public int slashIndex;
      public int lastIndex;

      public CharMeasurer(Paint paint) {
         this.paint = paint;
         this.bounds = new Rect();
      }

      public final float measureChar(CharChange charChange, int index) {
         // a '/' at slashIndex takes no width, except just before lastIndex
         if (charChange.next == '/' && index == this.slashIndex && index != this.lastIndex - 1) {
            ++this.slashIndex;
            return 0.0F;
         } else {
            // Takes the wider of the outgoing and incoming glyphs so neither is clipped while the
            // position rolls.
            return Math.max(this.paint.measureText(String.valueOf(charChange.previous)), this.paint.measureText(String.valueOf(charChange.next)));
         }
      }
   }
}
