/*
 * Final wrapper around one ReportItemsModel that serves as the report flow's MVI state; equality
 * and hash delegate to the model. The no-argument and int constructors both yield a state around
 * an empty model. The wrapper's field is final, but the model inside can still be changed in
 * place.
 */
package report2;

import kotlin.jvm.internal.Intrinsics;
import dialog.MviState;

public final class ReportState implements MviState {

    public final ReportItemsModel reportItemsModel;

    public ReportState(ReportItemsModel reportItemsModel) {
        // A state always holds a model; null is rejected here.
        Intrinsics.checkNotNullParameter(reportItemsModel, "reportItemsModel");
        this.reportItemsModel = reportItemsModel;
    }

    public ReportState(int i) {
        this(new ReportItemsModel(null, null, 15));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportState)) {
            return false;
        }
        return Intrinsics.areEqual(this.reportItemsModel, ((ReportState) obj).reportItemsModel);
    }

    public int hashCode() {
        return this.reportItemsModel.hashCode();
    }

    public String toString() {
        return "State(reportItemsModel=" + this.reportItemsModel + ")";
    }

    public ReportState() {
        this(0);
    }
}
