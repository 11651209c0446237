/*
 * Finishes a dialog transition once the animation ends. It resets the dialog's content, image,
 * close button and counter views to their resting vertical position. It then shows the container,
 * empties it and adds the one view passed in, centred. The start, repeat and cancel callbacks only
 * null-check their argument, so all the work happens in onAnimationEnd.
 */
package app.task;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.ui.view.ViewExtKt;

public final class DialogTransitionListener implements Animator.AnimatorListener {
    public final TaskCompleteDialog fragment;
    /**
     * The view placed into the container when the animation ends.
     */
    public final View view;

    public DialogTransitionListener(TaskCompleteDialog taskCompleteDialog, View view) {
        this.fragment = taskCompleteDialog;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        TaskCompleteDialog dialog = this.fragment;
        // Translations are zeroed so the views sit at their laid-out positions, whatever offset
        // the animation left behind.
        dialog.getContentView().setTranslationY(0.0f);
        fragment.getDialogImage().setTranslationY(0.0f);
        fragment.getCloseImage().setTranslationY(0.0f);
        fragment.getCounterText().setTranslationY(0.0f);
        ViewExtKt.setVisibilityState(fragment.getContainerLayout(), true, false);
        // Clearing the container first leaves this view as its only child. If an earlier end
        // callback already added the view here, it is also detached, so adding it again does not
        // fail because it already has a parent.
        fragment.getContainerLayout().removeAllViews();
        ViewGroup containerLayout = fragment.getContainerLayout();
        View view = this.view;
        // 0 is the parent id, so constraining all four sides to the parent
        // centres the view.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        Unit unit = Unit.INSTANCE;
        containerLayout.addView(view, layoutParams);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
