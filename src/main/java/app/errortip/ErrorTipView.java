/*
 * Shows an error message as a 13 dp icon at the top start, with a text view beside it that takes
 * the remaining width. The icon is loaded asynchronously through Coil's shared image loader. The
 * text gets its color, a 13 sp size and a font resource during construction. setTip later writes
 * into the same lazily held text view that the constructor added.
 */
package app.errortip;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.guidelines.R$font;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import app.util.dimen.ScreenMetrics;

import app.ui.view.TextViewExtKt;

public final class ErrorTipView extends ConstraintLayout {

    /**
     * Kept as a field so setTip reaches the TextView the constructor added; the icon's lazy stays
     * local.
     */
    public final Lazy tipView;

    public ErrorTipView(Context context) {
        // Lets the view be created from code with no XML attributes.
        this(context, null);
    }

    public ErrorTipView(Context context, AttributeSet set) {
        super(context, set);
        tipView = LazyKt.lazy(new TextViewFactory(context));
        final Lazy iconView = LazyKt.lazy(new IconViewFactory(context));
        final ImageView icon = (ImageView) iconView.getValue();
        final ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(13.0F), ScreenMetrics.dpToPx(13.0F));
        iconParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        iconParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        iconParams.topMargin = ScreenMetrics.dpToPx(2.0F);
        icon.setLayoutParams(iconParams);
        final Integer errorIcon = com.albevo.music.modules.login.R$drawable.music_login_error_tip;
        final ImageLoader imageLoader = Coil.imageLoader(icon.getContext());
        final ImageRequest.Builder request = new ImageRequest.Builder(icon.getContext());
        // The drawable resource id becomes the request data with the icon as target, so the image
        // appears only once Coil finishes loading.
        request.data(errorIcon);
        request.target(icon);
        imageLoader.enqueue(request.build());
        addView(icon);

        final TextView tip = (TextView) this.tipView.getValue();
        // The start and end constraints below hold the constrained-width text between the icon's
        // end and the parent's end.
        final ConstraintLayout.LayoutParams tipParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        tipParams.constrainedWidth = true;
        tipParams.startToEnd = ((ImageView) iconView.getValue()).getId();
        tipParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        tipParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        tipParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        tipParams.setMarginStart(ScreenMetrics.dpToPx(8.0F));
        tip.setLayoutParams(tipParams);
        // Drops the font's extra top and bottom padding, so the text sits by its glyphs against
        // the icon's 2 dp top margin.
        tip.setIncludeFontPadding(false);
        TextViewExtKt.setTextColorRes(tip, R$color.music_guidelines_FFE02020);
        TextViewExtKt.setTextSizeSp(tip, 13.0f);
        TextViewExtKt.setFontRes(tip, R$font.product_sans_regular2);
        addView(tip);
    }

    public final void setTip(final CharSequence tip) {
        ((TextView) tipView.getValue()).setText(tip);
    }
}
