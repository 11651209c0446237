/*
 * Drives the report screen. createInitialState seeds currentState with an empty model, and
 * handleIntent turns each ReportIntent into a coroutine launch, an effect or a direct write to the
 * current model. currentState mirrors the latest state and must be set before getCurrentState is
 * called. Selection and content live on the current model, so SelectItem and ContentChanged must
 * come before Submit for the submit to go through.
 */
package report2;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class ReportViewModel extends MviViewModel {

    /**
     * Set by LoadInitial and left unchanged by Refresh.
     */
    public String uid;
    public ReportState currentState;

    @Override
    public final MviState createInitialState() {
        ReportState newState = new ReportState(0);
        currentState = newState;
        return newState;
    }

    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof ReportIntent.LoadInitial) {
            uid = ((ReportIntent.LoadInitial) intent).uid;
            // The retrieval runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RetrieveDataAction(this).retrieveData(continuation));
        } else if (Intrinsics.areEqual(intent, ReportIntent.Refresh.instance)) {
            // Refresh does not touch uid; it launches the same retrieval as LoadInitial.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RetrieveDataAction(this).retrieveData(continuation));
        } else if (intent instanceof ReportIntent.SelectItem) {
            ReportItemsModel.ReportItem temp = ((ReportIntent.SelectItem) intent).item;
            // When invoked, SelectItemAction stores the selection and returns SelectedWithContent.
            sendEffect(new SelectItemAction(this, temp));
        } else if (intent instanceof ReportIntent.ContentChanged) {
            String content = ((ReportIntent.ContentChanged) intent).content;
            // The value is written into the existing model without building a new state.
            getCurrentState().reportItemsModel.content = content;
        } else if (Intrinsics.areEqual(intent, ReportIntent.Submit.instance)) {
            ReportItemsModel.ReportItem temp2 = getCurrentState().reportItemsModel.selectedItem;
            if (temp2 == null) {
                sendEffect(NoItemSelectedProvider.INSTANCE);
            } else {
                ReportItemsModel.ReportItem temp3 = getCurrentState().reportItemsModel.selectedItem;
                String valueOf = temp3 != null ? temp3.type : null;
                // Items of type "99" cannot be submitted without content
                if (Intrinsics.areEqual(valueOf, "99")) {
                    String str = getCurrentState().reportItemsModel.content;
                    // Example: type "99" with content null or "" gives MissingContent and no
                    // submit; content " " has length 1 and passes. Any other type submits even
                    // with no content.
                    if (str == null || str.length() == 0) {
                        sendEffect(MissingContentProvider.INSTANCE);
                        return;
                    }
                }
                // temp2 is the selection read before the checks, and it is what SubmitReportAction
                // receives.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SubmitReportAction(temp2, this).submit(continuation));
            }
        }
    }

    public final ReportState getCurrentState() {
        ReportState state = this.currentState;
        if (state == null) {
            // Raised if anything reads the state before createInitialState has run.
            Intrinsics.throwUninitializedPropertyAccessException("currentState");
            throw null;
        }
        return state;
    }

}
