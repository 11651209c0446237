/*
 * Shows an empty-state screen built from the music_video_no_video_fragment layout: an icon, a text
 * and a button, bound into a TwoTextBinding. Subclasses supply the icon and text resource ids. The
 * button's clicks go through DebouncedClickListener to onActionClick. The binding is created once
 * and reused on every later onCreateView call.
 */
package app.video.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import app.video.binding.TwoTextBinding;

import com.albevo.music.modules.video.impl.R$id;
import com.albevo.music.modules.video.impl.R$layout;

import app.util.dimen.ScreenMetrics;

import kotlin.jvm.functions.Function0;

import app.ui.view.ViewExtKt;

public abstract class EmptyStateFragment extends Fragment {
    public TwoTextBinding viewBinding;

    /**
     * Defaults to a no-op, so a click before any callback is assigned does nothing.
     */
    public Function0<Unit> onActionClick = () -> Unit.INSTANCE;

    public abstract int getEmptyIconRes();

    public abstract int getEmptyTextRes();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is cached across view recreations, so inflation, lookups and listener setup
        // run only on the first call.
        if (viewBinding == null) {
            View view = inflater.inflate(R$layout.music_video_no_video_fragment, container, false);
            // Holds the id of the view looked up last, which is the missing one if the lookup fails.
            int id = R$id.btn;
            // Each lookup runs only if the previous one succeeded.
            TextView btn = ViewBindings.findChildViewById(view, id);
            ImageView emptyIcon = null;
            TextView emptyTips = null;
            if (btn != null) {
                id = R$id.emptyIcon;
                emptyIcon = ViewBindings.findChildViewById(view, id);
                if (emptyIcon != null) {
                    id = R$id.emptyTips;
                    emptyTips = ViewBindings.findChildViewById(view, id);
                }
            }
            // emptyTips is null whenever any lookup failed, because later lookups were skipped, so
            // this single check covers all three views.
            if (emptyTips == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            TwoTextBinding binding = new TwoTextBinding(emptyIcon, btn, emptyTips, (ConstraintLayout) view);
            viewBinding = binding;

            // The abstract getters are called here, so they must already return valid ids during
            // the first onCreateView.
            emptyIcon.setImageResource(getEmptyIconRes());
            binding.secondText.setText(getEmptyTextRes());

            // The 2 dp radius is converted to pixels before the rounded outline is applied to the
            // button.
            ViewExtKt.setRoundedOutline(binding.firstText, ScreenMetrics.dpToPx(2.0F));
            TextView button = binding.firstText;
            button.setOnClickListener(new DebouncedClickListener(button, this));
        }

        // The cached root may still be a child of this container from an earlier creation, and a
        // view that already has a parent cannot be added again.
        if (container != null) {
            container.removeView(viewBinding.root);
        }
        return viewBinding.root;
    }
}
