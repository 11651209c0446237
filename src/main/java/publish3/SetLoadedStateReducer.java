/*
 * A setState reducer that discards the current TaskViewState after a null check and returns a new
 * view state holding the loaded task phase. One shared INSTANCE is built in the static
 * initializer, so callers reuse a single object.
 */
package publish3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SetLoadedStateReducer extends Lambda implements Function1
{
    public static final SetLoadedStateReducer INSTANCE;

    public SetLoadedStateReducer()
    {
        super( 1 );
    }

    public final Object invoke( Object receiver )
    {
        // The receiver is only validated, so whatever state it held is replaced wholesale.
        Intrinsics.checkNotNullParameter( (TaskViewState) receiver, "$this$setState" );
        TaskState.LoadedState state = TaskState.LoadedState.INSTANCE;
        Intrinsics.checkNotNullParameter( state, "publishTaskState" );
        return new TaskViewState( state );
    }

    static
    {
        SetLoadedStateReducer reducer = new SetLoadedStateReducer();
        INSTANCE = reducer;
    }
}
