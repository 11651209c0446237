/*
 * Routes a click on a junk list row to the cleaner view model as an intent. A click on the row's
 * root ConstraintLayout always asks for a collapse change on that category. A click on any other
 * view, such as the status icon, selects the category or item, but only while the view model is in
 * the UnselectedItems list mode.
 */
package app.cleaner;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AdapterClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final JunkAdapter adapter;

    public AdapterClickHandler(JunkAdapter junkAdapter) {
        // Arity 2: the handler is invoked with the clicked row view and the row's entry.
        super(2);
        this.adapter = junkAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        JunkEntry junkItem = (JunkEntry) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(junkItem, "junkItem");
        if (view instanceof ConstraintLayout) {
            // The cast assumes that root-view clicks carry a JunkCategory, which
            // CategoryClickListener ensures before calling in.
            this.adapter.viewModel.dispatchIntent(new CollapseAction((JunkCategory) junkItem));
        } else if (this.adapter.viewModel.currentState() instanceof ListMode.UnselectedItems) {
            JunkCategory junkCategory;
            if (junkItem instanceof JunkCategory) {
                junkCategory = (JunkCategory) junkItem;
            } else {
                junkCategory = null;
            }
            if (junkCategory != null) {
                this.adapter.viewModel.dispatchIntent(new SelectCategoryAction(junkCategory));
            }
            JunkItem junkItem2 = null;
            if (junkItem instanceof JunkItem) {
                junkItem2 = (JunkItem) junkItem;
            }
            if (junkItem2 != null) {
                this.adapter.viewModel.dispatchIntent(new SelectItemAction(junkItem2));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
