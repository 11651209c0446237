/*
 * Hosts the search history list inside a ConstraintLayout that is created once and reused across
 * view recreations. The history list is also built only once, on first use, and kept for the
 * fragment's lifetime. Each onViewCreated stretches the list over the root, points its adapter's
 * listener at a new ForwardingListener and adds it back to the root. History clicks, deletes and
 * clears therefore reach whatever SearchResultCallback sits in listener at that moment. The
 * fragment has no view models and ignores rendered states.
 */
package search.result;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.view.ViewExtKt;
import kotlin.collections.EmptyList;
import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviFragment;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.functions.Function0;
import searchhistory.HistoryListView;

public final class SearchResultFragment extends MviFragment {
    public ConstraintLayout rootView;
    /**
     * May be set or changed at any time. ForwardingListener reads it on every event, and a null
     * value drops the event.
     */
    public SearchResultCallback listener;
    /**
     * Built on the first getSearchView call, which needs an attached context because
     * requireContext throws otherwise.
     */
    public final Lazy searchView = LazyKt.lazy(new HistoryListFactory());

    @Override
    public List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        return EmptyList.INSTANCE;
    }

    @Override
    public void render(MviState newMVIState) {
        Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root outlives view destruction, so a later onCreateView returns the same instance.
        if (this.rootView == null) {
            this.rootView = new ConstraintLayout(requireContext());
        }
        // Takes the root out of the container if it is still inside, since adding a view that
        // already has a parent throws.
        if (container != null) {
            ConstraintLayout root = this.rootView;
            if (root != null) {
                container.removeView(root);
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
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        HistoryListView historyListView = getSearchView();
        // Zero width and height with all four edges tied to the parent (id 0) make the list fill
        // the root.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        historyListView.setLayoutParams(layoutParams);
        // A new forwarder is set on each view creation. It refers back to this fragment, so it
        // reads the current listener.
        historyListView.historyAdapter.listener = new ForwardingListener(this);
        // Removing first keeps a repeated onViewCreated from adding the same view while it still
        // has a parent, which would throw.
        root.removeView(historyListView);
        root.addView(historyListView);
    }

    public final HistoryListView getSearchView() {
        return (HistoryListView) this.searchView.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final class HistoryListFactory extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            HistoryListView listView = new HistoryListView(context, null);
            ViewExtKt.generateViewId(listView);
            return listView;
        }

        public HistoryListFactory() {
            super(0);
        }
    }
}
