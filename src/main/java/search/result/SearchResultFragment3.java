/*
 * MVI fragment that binds no view models and renders nothing; it only hosts a single ViewPager2
 * that fills a ConstraintLayout root. The root and the pager are each created once per fragment
 * instance, the pager lazily on first use, and both outlive view recreation. onCreateView returns
 * the same root every time, and onViewCreated puts the pager back into it. The pager must not be
 * touched before the fragment is attached, because its factory calls requireContext.
 */
package search.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.view.ViewExtKt;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.LazyKt;
import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviFragment;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.List;

public final class SearchResultFragment3 extends MviFragment {

    /**
     * Created on the first onCreateView and kept afterwards, so the same view tree is returned
     * when the view is destroyed and rebuilt.
     */
    public ConstraintLayout rootView;
    public final Lazy pager;

    @Override // dialog.MviFragment
    public List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // Returns an empty list because this fragment binds no view model, so there are no states
        // or effects to collect.
        return EmptyList.INSTANCE;
    }

    @Override // dialog.MviFragment
    public void render(MviState newMVIState) {
        // Only checks the argument; this fragment has no UI driven by state.
        Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }

    public SearchResultFragment3() {
        final class PagerFactory extends Lambda implements Function0 {
            public PagerFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewPager2 viewPager = new ViewPager2(SearchResultFragment3.this.requireContext());
                ViewExtKt.generateViewId(viewPager);
                return viewPager;
            }
        }
        // Deferred through a Lazy because requireContext throws until the fragment is attached;
        // the first getValue builds the pager and gives it a generated view id.
        this.pager = LazyKt.lazy(new PagerFactory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Created only on the first call; later calls reuse it.
        if (this.rootView == null) {
            this.rootView = new ConstraintLayout(requireContext());
        }
        if (viewGroup == null) {
            ConstraintLayout root = this.rootView;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            return root;
        }
        ConstraintLayout root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // Detaches the reused root from the container if it is still a child there, so the host
        // can add it again without an already-has-a-parent error.
        viewGroup.removeView(root);
        ConstraintLayout currentRoot = this.rootView;
        if (currentRoot != null) {
            return currentRoot;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ConstraintLayout constraintLayout = this.rootView;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // The root fills its container.
        constraintLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ViewPager2 viewPager2 = (ViewPager2) this.pager.getValue();
        // A width and height of 0 mean match-constraint, and all four edges are tied to the parent
        // (id 0), so the pager stretches to fill the root.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        viewPager2.setLayoutParams(layoutParams);
        // The pager's inner RecyclerView is already among its descendants here; OVER_SCROLL_NEVER
        // removes the overscroll glow.
        for (Iterator<View> iterator = ViewGroupKt.getDescendants((ViewPager2) this.pager.getValue()).iterator(); iterator.hasNext();) {
            View child = iterator.next();
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        }
        // The pager survives view recreation and may still be a child of the root from the
        // previous view, so it is removed first to keep addView from throwing. On the first pass
        // removeView does nothing.
        constraintLayout.removeView((ViewPager2) this.pager.getValue());
        constraintLayout.addView((ViewPager2) this.pager.getValue());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
