/*
 * An MVI view model for the task list. It starts in an idle view state and, on LoadTasksIntent,
 * launches requestNewData in viewModelScope, so the load is cancelled together with the model.
 * Intents of any other type are ignored.
 */
package publish3;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class TaskViewModel extends MviViewModel
{
    public final ArrayList items = new ArrayList();
    /**
     * Set synchronously before the coroutine launches, so a second load intent arriving before the
     * first load runs is dropped.
     */
    public boolean loadStarted;

    @Override
    public final MviState createInitialState()
    {
        return new TaskViewState( TaskState.IdleState.INSTANCE );
    }

    @Override
    public final void handleIntent( MVIIntent intent )
    {

        Intrinsics.checkNotNullParameter( intent, "intent");
        if( ( intent instanceof TaskIntent.LoadTasksIntent ) )
        {
            // Tasks load once at a time; requestNewData clears the flag when the page arrives
            if( loadStarted ) return;

            loadStarted = true;

            {
                // CoroutineStart.DEFAULT schedules the coroutine right away; the lambda ignores
                // its scope and passes this view model and the continuation to requestNewData.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope( this ), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        ( scope, continuation ) -> RequestNewDataContinuationKt.requestNewData( this, continuation ) );
            }
        }

    }

}
