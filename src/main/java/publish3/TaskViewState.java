/*
 * Immutable view state holding one TaskState. equals and hashCode delegate to the held state, so
 * two view states wrapping the same phase singleton compare equal and share a hash.
 */
package publish3;

import kotlin.jvm.internal.Intrinsics;
import dialog.MviState;

public final class TaskViewState implements MviState
{
    public final TaskState state;

    public TaskViewState( TaskState publishTaskState)
    {
        // Null is rejected here, so state is never null and hashCode can call it directly.
        Intrinsics.checkNotNullParameter( publishTaskState, "publishTaskState" );
        this.state = publishTaskState;
    }

    public boolean equals(final Object other)
    {
        if( this == other )
        {
            return true;
        }

        else if( !( other instanceof TaskViewState ) )
        {
            return false;
        }

        else
        {
            if( !Intrinsics.areEqual( this.state, ( (TaskViewState) other ).state ) )
            {
                return false;
            }
            return true;
        }
    }

    public int hashCode()
    {
        return this.state.hashCode();
    }

    public String toString()
    {
        // The printed label is "State(...)" rather than the class name.
        return "State(publishTaskState=" + this.state + ")";
    }
}
