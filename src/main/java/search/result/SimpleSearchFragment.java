package search.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviFragment;
import dialog.MviState;
import dialog.MviViewModel;

/**
 * Shows one empty ConstraintLayout that fills its parent, with no view models and no rendering.
 * The layout is created on the first onCreateView and kept in rootView, so later view recreations
 * hand back the same instance. Before returning it, onCreateView takes it out of the passed parent
 * so it can be attached again without a second parent. onViewCreated then gives it match-parent
 * frame layout params.
 */
public final class SimpleSearchFragment extends MviFragment {
    public ConstraintLayout rootView;

    @Override
    public List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // No view models feed this fragment, so render has nothing to observe and does nothing.
        return EmptyList.INSTANCE;
    }

    @Override
    public void render(MviState newMVIState) {
        Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Only the first call creates the root. requireContext throws if the fragment is not
        // attached.
        if (this.rootView == null) {
            this.rootView = new ConstraintLayout(requireContext());
        }
        // Leaving the root inside the parent would make the later attach throw, because a view may
        // have only one parent.
        if (parent != null) {
            ConstraintLayout root = this.rootView;
            if (root != null) {
                parent.removeView(root);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
        }
        ConstraintLayout root = this.rootView;
        if (root != null) {
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ConstraintLayout root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // The root fills its parent.
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
