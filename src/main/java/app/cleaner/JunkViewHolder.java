/*
 * Holds one junk row's view binding and the entry it last displayed, and wires the row's two click
 * targets to the shared handler. The root layout and the select-status icon each get their own
 * throttled listener, and both read the item field at click time, so the adapter must set it on
 * bind. setRotating drives the loading spinner on the status icon.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ChestViewBinding;

public final class JunkViewHolder extends RecyclerView.ViewHolder {

    public final ChestViewBinding binding;

    /**
     * Null until the adapter's first bind; both listeners skip the click while it is null.
     */
    public JunkEntry item;

    public JunkViewHolder(ChestViewBinding binding, AdapterClickHandler clickCallback) {
        super(binding.rootView);
        this.binding = binding;
        ConstraintLayout rootView = binding.rootView;
        // Root clicks go through CategoryClickListener, which ignores rows that are not
        // categories; status-icon clicks forward any entry.
        rootView.setOnClickListener(new CategoryClickListener(rootView, this, clickCallback));
        ImageView imageView = binding.selectStatus;
        imageView.setOnClickListener(new ItemStatusClickListener(imageView, this, clickCallback));
    }

    /**
     * Starts or stops an endless rotation of the view; the running animator is kept in the
     * view's tag under the key -344596126.
     */
    public static void setRotating(ImageView imageView, boolean rotating) {
        Animator animator;
        if (rotating) {
            Object tag = imageView.getTag(-344596126);
            if (tag instanceof Animator) {
                animator = (Animator) tag;
            } else {
                animator = null;
            }
            if (animator != null) {
                // An animator is already stored, so the icon keeps spinning, and repeated binds do
                // not stack animators.
                return;
            }
            ObjectAnimator duration = ObjectAnimator.ofFloat(imageView, "rotation", 0.0f, 360.0f).setDuration(800L);
            // -1 is ObjectAnimator.INFINITE: one turn every 800 ms with linear timing gives a
            // steady spin until it is cancelled.
            duration.setRepeatCount(-1);
            duration.setInterpolator(new LinearInterpolator());
            duration.start();
            imageView.setTag(-344596126, duration);
            return;
        }
        Object tag2 = imageView.getTag(-344596126);
        Animator animator2 = null;
        if (tag2 instanceof Animator) {
            animator2 = (Animator) tag2;
        }
        if (animator2 != null) {
            animator2.cancel();
        }
        // Clearing the tag and the rotation makes a recycled row start upright and lets a later
        // call start a new animator.
        imageView.setTag(-344596126, null);
        imageView.setRotation(0.0f);
    }
}
