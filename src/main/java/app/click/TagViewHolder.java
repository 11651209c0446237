/*
 * Holder for one tag chip, built from a TagBinding. The constructor gives the text view a
 * two-state rounded outline once. TagAdapter later toggles the view's selected flag so the
 * framework draws the matching outline.
 */
package app.click;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import shape.ShapeDrawableBuilder;
import kotlin.jvm.internal.Intrinsics;
import publish.TagBinding;

import com.albevo.music.guidelines.R$color;

public final class TagViewHolder extends BaseTagViewHolder {
    public final TagBinding binding;

    public TagViewHolder(TagBinding tagBinding) {
        super(tagBinding.rootLayout);
        ConstraintLayout root = tagBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = tagBinding;
        View textView = tagBinding.textView;
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        // Both outlines share the same corner radius and stroke width and differ only in stroke
        // color, so switching state changes only the color.
        shapeDrawableBuilder.setCornerRadius(18.5f, true);
        shapeDrawableBuilder.setStroke(R$color.music_guidelines_FFE0E0E0, 0.5f);
        Drawable build = shapeDrawableBuilder.build();
        ShapeDrawableBuilder shapeDrawableBuilder2 = new ShapeDrawableBuilder();
        shapeDrawableBuilder2.setCornerRadius(18.5f, true);
        shapeDrawableBuilder2.setStroke(R$color.music_guidelines_FFFF247B, 0.5f);
        Drawable build2 = shapeDrawableBuilder2.build();
        // Selected chips get the highlighted outline, all others the grey one
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose state set matches. The state-specific entry
        // must come before the empty catch-all, or the grey outline would always win.
        stateListDrawable.addState(new int[]{16842913}, build2);
        stateListDrawable.addState(new int[0], build);
        textView.setBackground(stateListDrawable);
    }
}
