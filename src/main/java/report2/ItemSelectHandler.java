/*
 * Receives a tapped ReportItem and pushes it into the report adapter's click channel, returning
 * Unit so it fits a Kotlin (ReportItem) -> Unit slot.
 */
package report2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ItemSelectHandler extends Lambda<Unit> implements Function1<ReportItemsModel.ReportItem, Unit> {

    public final ReportUserFragment.ReportAdapter reportAdapter;

    @Override
    public final Unit invoke(ReportItemsModel.ReportItem item) {
        Intrinsics.checkNotNullParameter(item, "it");
        // Passes the tapped reason on to the adapter's click channel. The item must be non-null.
        app.coroutines.JavaBridges.trySend(this.reportAdapter.getClickChannel(), item);
        return Unit.INSTANCE;
    }

    /**
     * Holds the adapter so that every send goes to that adapter's channel.
     */
    public ItemSelectHandler(ReportUserFragment.ReportAdapter reportAdapter) {
        super(1);
        this.reportAdapter = reportAdapter;
    }
}
