/*
 * Lazily supplies the single Paint that ProgressRingView uses for its strokes and its label. The
 * Paint is anti-aliased (flag 1) and white, with 11dp text in the bold font resource and center
 * alignment. Its 2dp stroke width sets the thickness of the ring, arc and arrow lines.
 */
package app.download.progress;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.guidelines.R$font;

import analytics.AppUtils;
import kotlin.jvm.internal.Lambda;

public final class TextPaintSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Context $context;

    public TextPaintSupplier(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        Paint paint = new Paint(1);
        paint.setColor(this.$context.getColor(R$color.music_guidelines_white));
        paint.setTextSize(AppUtils.dpToPx(11.0F));
        paint.setTypeface(ResourcesCompat.getFont(this.$context, R$font.product_sans_bold3));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(AppUtils.dpToPx(2.0F));
        return paint;
    }
}
