/*
 * View holder for the footer chip that keeps its MoreTagBinding and, once in the constructor,
 * gives the binding's content layout a rounded, outlined background. Click handling is attached
 * separately by the adapter on each bind.
 */
package app.click;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.guidelines.R$color;

import kotlin.jvm.internal.Intrinsics;
import publish.MoreTagBinding;
import shape.ShapeDrawableBuilder;

public final class FooterViewHolder extends BaseChipViewHolder {

    public final MoreTagBinding binding;

    public FooterViewHolder(MoreTagBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;

        final ConstraintLayout root = binding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        final View contentLayout = binding.contentLayout;
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        // Corner radius 18.5 and a 0.5-width stroke in a colour resource give the outline; no fill
        // colour is set.
        builder.setCornerRadius(18.5f, true);
        builder.setStroke(R$color.music_guidelines_FFE0E0E0, 0.5f);
        Drawable build = builder.build();
        StateListDrawable stateListDrawable = new StateListDrawable();
        // An empty state set matches every view state, so this one drawable is shown whether the
        // chip is pressed, selected or neither.
        int[] emptyState = new int[0];
        stateListDrawable.addState(emptyState, build);
        contentLayout.setBackground(stateListDrawable);
    }
}
