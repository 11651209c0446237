package report2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ItemSelectHandler extends Lambda implements Function1 {

    public final ReportUserFragment.ReportAdapter reportAdapter;

    @Override
    public final Object invoke(Object obj) {
        ReportItemsModel.ReportItem item = (ReportItemsModel.ReportItem) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        // Passes the tapped reason on to the adapter's clickSink. The item must be non-null.
        this.reportAdapter.clickSink.selectItem(item);
        return Unit.INSTANCE;
    }

    public ItemSelectHandler(ReportUserFragment.ReportAdapter reportAdapter) {
        super(1);
        this.reportAdapter = reportAdapter;
    }
}
