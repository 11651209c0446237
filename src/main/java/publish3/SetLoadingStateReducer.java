/*
 * A setState reducer that discards the current TaskViewState after a null check and returns a new
 * view state holding the loading task phase. One shared INSTANCE is built in the static
 * initializer, so callers reuse a single object.
 */
package publish3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SetLoadingStateReducer extends Lambda implements Function1
{
    public static final SetLoadingStateReducer INSTANCE;

    public SetLoadingStateReducer()
    {
        super( 1 );
    }

    public final Object invoke( Object receiver )
    {
        // The receiver is only validated, so whatever state it held is replaced wholesale.
        Intrinsics.checkNotNullParameter( (TaskViewState) receiver, "$this$setState" );
        TaskState.LoadingState state = TaskState.LoadingState.INSTANCE;
        Intrinsics.checkNotNullParameter( state, "publishTaskState" );
        return new TaskViewState( state );
    }

    static
    {
        SetLoadingStateReducer reducer = new SetLoadingStateReducer();
        INSTANCE = reducer;
    }
}
