/*
 * Builds a check-in badge: a 44 dp icon centered at the top of a layout at least 52 dp wide, with
 * an 8 dp dot pinned near the icon's top-end corner. Both children come from lazy factories that
 * run ViewExtKt.generateViewId on them, which lets the dot be constrained to the icon by id.
 * selected has no initializer, so it is still false when the constructor passes it to the dot's
 * visibility call.
 */
package app.checkin;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.guidelines.R$color;

import shape.ShapeDrawableBuilder;

import app.ui.view.ViewExtKt;

import app.util.dimen.ScreenMetrics;

public final class CheckInBadgeView extends ConstraintLayout {

    /**
     * The dot's lazy is kept as a field, while the icon's lazy lives only in the constructor.
     */
    public final Lazy dotView;

    public boolean selected;

    public CheckInBadgeView(Context context, AttributeSet set) {
        super(context, set);
        final Lazy iconView = LazyKt.lazy(new IconViewFactory(context));
        dotView = LazyKt.lazy(new DotViewFactory(context));
        setMinWidth(ScreenMetrics.dpToPx(52.0F));
        // Lets children draw beyond this layout's bounds.
        setClipChildren(false);

        final ImageView icon = (ImageView) iconView.getValue();
        // With 6 dp of padding on each side, the drawable gets 32 dp inside the 44 dp box.
        icon.setPadding(ScreenMetrics.dpToPx(6.0F), ScreenMetrics.dpToPx(6.0F), ScreenMetrics.dpToPx(6.0F), ScreenMetrics.dpToPx(6.0F));
        final ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(44.0F), ScreenMetrics.dpToPx(44.0F));
        iconParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        iconParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        iconParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        icon.setLayoutParams(iconParams);
        icon.setImageResource(com.albevo.music.modules.btyw.R$drawable.music_btyw_check_in);
        addView(icon);

        final View dot = (View) this.dotView.getValue();
        final ConstraintLayout.LayoutParams dotParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(8.0F), ScreenMetrics.dpToPx(8.0F));
        dotParams.endToEnd = ((ImageView) iconView.getValue()).getId();
        dotParams.topToTop = ((ImageView) iconView.getValue()).getId();
        dotParams.setMarginEnd(ScreenMetrics.dpToPx(5.0F));
        dotParams.topMargin = ScreenMetrics.dpToPx(5.0F);
        dot.setLayoutParams(dotParams);
        final ShapeDrawableBuilder background = new ShapeDrawableBuilder();
        background.setShape(2);
        background.solidColor(R$color.music_guidelines_FFFF247B);
        background.setStroke(R$color.music_guidelines_white, 1.0F);
        dot.setBackground(background.build());
        ViewExtKt.setVisibilityState(dot, selected, false);
        addView(dot);
    }
}
