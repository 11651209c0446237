/*
 * Keeps a list of ReportReasonData entries and the index of the selected one, and handles each
 * ReportRequest intent by launching a coroutine, changing the selection, or emitting an effect. A
 * click moves the single selected flag by replacing list entries. A submit runs only while some
 * entry is selected. Content and other report requests are passed on as effects that carry their
 * type and description. The initial state is a loading holder.
 */
package report;

import androidx.lifecycle.ViewModelKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UploadViewModel extends MviViewModel {
    public ArrayList<ReportReasonData> items = new ArrayList<>();
    /**
     * -100 means nothing is selected. The click and submit branches test for >= 0, so any negative
     * value counts as no selection.
     */
    public int selectedIndex = -100;
    public String title;

    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof ReportRequest.RequestReason) {
            // The coroutine runs in viewModelScope, so it is cancelled when the view model is
            // cleared. The request's mode is passed through unchanged.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RequestReasonCoroutine.INSTANCE.run(this, ((ReportRequest.RequestReason) intent).mode, continuation));
        } else if (intent instanceof ReportRequest.NormalClickRequest) {
            int position = ((ReportRequest.NormalClickRequest) intent).position;
            // Clicking the entry that is already selected does nothing, so a selection never
            // toggles off. For example, with selectedIndex 2, a click on 5 rebuilds entry 2 with
            // the flag false and entry 5 with the flag true, sends the effect, and then sets
            // selectedIndex to 5. The position must be a valid index into items, or get throws
            // IndexOutOfBoundsException.
            if (this.selectedIndex != position) {
                int previousIndex = this.selectedIndex;
                if (previousIndex >= 0) {
                    ArrayList list = this.items;
                    ReportReasonData reportReasonData = (ReportReasonData) list.get(previousIndex);
                    int type = reportReasonData.getType();
                    String desc = reportReasonData.getDesc();
                    Intrinsics.checkNotNullParameter(desc, "desc");
                    // Entries are replaced with new objects rather than changed in place. Only
                    // type and desc are carried over, and the flag is set explicitly.
                    list.set(previousIndex, new ReportReasonData(type, desc, false));
                }
                ArrayList list = this.items;
                ReportReasonData selectedData = (ReportReasonData) list.get(position);
                int selectedType = selectedData.getType();
                String selectedDesc = selectedData.getDesc();
                Intrinsics.checkNotNullParameter(selectedDesc, "desc");
                list.set(position, new ReportReasonData(selectedType, selectedDesc, true));
                sendEffect(IdleEventFactory.INSTANCE);
                this.selectedIndex = position;
            }
        } else if (intent instanceof ReportRequest.SubmitRequest) {
            int mode = ((ReportRequest.SubmitRequest) intent).mode;
            // A submit with nothing selected is ignored; no coroutine starts and no effect is
            // sent.
            if (this.selectedIndex >= 0) {
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SubmitReportCoroutine.INSTANCE.run(this, mode, continuation));
            }
        } else if (intent instanceof ReportRequest.ContentReportRequest) {
            ReportRequest.ContentReportRequest contentReportRequest = (ReportRequest.ContentReportRequest) intent;
            String type = contentReportRequest.type;
            String reasonDesc = contentReportRequest.reasonDesc;
            // This branch and the next leave the list and the selection alone and only emit an
            // effect built from the request's type and reason text.
            sendEffect(new ContentReportEventFactory(type, reasonDesc));
        } else if (intent instanceof ReportRequest.OtherReportRequest) {
            ReportRequest.OtherReportRequest otherReportRequest = (ReportRequest.OtherReportRequest) intent;
            String type = otherReportRequest.type;
            String reasonDesc = otherReportRequest.reasonDesc;
            sendEffect(new OtherReportEventFactory(type, reasonDesc));
        }
    }

    @Override
    public final MviState createInitialState() {
        // Screens start in LoadingState until some later state update replaces it.
        return new ReportStateHolder(ReportState.LoadingState.INSTANCE);
    }
}
