/*
 * A serializable wrapper around a list of TaskMeta rows. Equality, hashing and text all delegate
 * to the list, so two wrappers are equal when their lists hold equal tasks in the same order,
 * following the List.equals contract. hashCode requires taskList to be non-null.
 */
package publish3;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.List;

public final class TaskMetaList implements Serializable
{
    private List<TaskMeta> taskList;

    public final List<TaskMeta> getTaskList()
    {
        return this.taskList;
    }

    public boolean equals( Object other )
    {
        if( this == other )
        {
            return true;
        }
        else if( !( other instanceof TaskMetaList ) )
        {
            return false;
        }
        else
        {
            // areEqual is null-safe, so two wrappers that both hold null lists compare equal.
            if( !Intrinsics.areEqual( this.taskList, (( (TaskMetaList) other ).taskList ) ) )
            {
                return false;
            }

            return true;
        }
    }

    public int hashCode()
    {
        return this.taskList.hashCode();
    }

    public String toString()
    {
        return "TaskMetaList(taskList=" + this.taskList + ")";
    }
}
