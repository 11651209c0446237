/*
 * Builds, on first request through DynamicNumber's lazy paint, the paint the view uses to measure
 * and draw its digits: anti-aliased, opaque white, 16 dp text in a bundled font resource.
 */
package com.albevo.music.foundation.widget.dynamicnumber;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import com.albevo.music.guidelines.R$font;

import app.util.dimen.ScreenMetrics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PaintFactory extends Lambda implements Function0 {
   public final Context context;

   @Override
   public final Object invoke() {
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is 0xFFFFFFFF, opaque white.
      Paint paint = new Paint(1);
      Context context = this.context;
      paint.setColor(-1);
      paint.setTextSize(ScreenMetrics.dpToPx(16.0F));
      paint.setTypeface(ResourcesCompat.getFont(context, R$font.product_sans_bold3));
      return paint;
   }

   public PaintFactory(Context context) {
      super(0);
      this.context = context;
   }
}
