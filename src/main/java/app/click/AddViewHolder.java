/*
 * Holder for the extra last item of TagAdapter, built from a MoreTagBinding. Its constructor gives
 * the content layout a rounded outline once, so binding only has to attach the click handler.
 */
package app.click;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import shape.ShapeDrawableBuilder;
import kotlin.jvm.internal.Intrinsics;
import publish.MoreTagBinding;

import com.albevo.music.guidelines.R$color;

public final class AddViewHolder extends BaseTagViewHolder {
    public final MoreTagBinding binding;

    public AddViewHolder(MoreTagBinding moreTagBinding) {
        super(moreTagBinding.rootLayout);
        ConstraintLayout root = moreTagBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = moreTagBinding;
        ConstraintLayout constraintLayout = moreTagBinding.contentLayout;
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.setCornerRadius(18.5f, true);
        shapeDrawableBuilder.setStroke(R$color.music_guidelines_FFE0E0E0, 0.5f);
        Drawable build = shapeDrawableBuilder.build();
        // A StateListDrawable whose only entry has an empty state set matches every state, so this
        // outline shows whether or not the view is pressed or selected.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[0], build);
        constraintLayout.setBackground(stateListDrawable);
    }
}
