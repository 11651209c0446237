/*
 * Forwards a tap on one report-reason row to the view holder's click listener, passing the
 * ReportItem that was bound when this action was built.
 */
package report2;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;

public final class ItemClickAction extends ThrottledClickListener {
    public final ReportItemsModel.ReportItem item;
    public final ReportUserFragment.ReportViewHolder listener;
    public final View view;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The item is final, so a row rebound to a different reason needs a new ItemClickAction to
        // report the new item.
        this.listener.getClickListener().invoke(this.item);
    }

    public ItemClickAction(TextView textView, ReportUserFragment.ReportViewHolder reportViewHolder, ReportItemsModel.ReportItem reportItem) {
        super(1000);
        this.view = textView;
        this.listener = reportViewHolder;
        this.item = reportItem;
    }
}
