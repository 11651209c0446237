/*
 * Handles taps on a task row's action button, with the 1000 throttle value passed to
 * ThrottledClickListener. When the task's button link is non-empty, it opens the link as a deep
 * link from the button's context and queues an element_click analytics event tagged with the task
 * type. An empty link makes the tap a no-op. Checked exceptions such as JSONException pass through
 * rethrow unchanged.
 */
package publish3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.crypto.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ThrottledClickListener;
import org.json.JSONObject;

public final class TaskClickListener extends ThrottledClickListener
{
    /**
     * The button captured at bind time; its context, not that of the clicked view argument, is
     * used for the deep link.
     */
    public final View view;
    public final TaskMeta task;

    public TaskClickListener( TextView view, TaskMeta task )
    {
        super( 1000 );
        this.view = view;
        this.task = task;
    }

    @Override
    public void onClickThrottled( View view )
    {
        try
        {
            Intrinsics.checkNotNullParameter( view, "view" );
            View postView = (TextView) this.view;

                    if(task.getButtonLink().length() > 0  )
                    {

                        Context context;
                        Intrinsics.checkNotNullExpressionValue((Object) (context = postView.getContext()), "context");
                        // The combined flag value is passed unchanged to openDeepLink.
                        AppUtils.openDeepLink(context,task.getButtonLink(),67108864 | 536870912);

                        // The event is built after the deep-link call, so an exception thrown by
                        // that call skips the tracking.
                        JSONObject stats = new JSONObject();
                        stats.putOpt("page_title","contentProgram");
                        stats.putOpt( "element_name", "post" );
                        stats.putOpt( "remarks", task.getTaskType());
                        AnalyticsTracker.queue.track("element_click",stats);

                   }
        }
        catch( Throwable thrown )
        {
            // rethrow never returns; the throw keyword only satisfies the compiler, since the
            // method is declared to return a RuntimeException.
            throw rethrow( thrown );
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
    {
        throw (T) thrown;
    }
}
