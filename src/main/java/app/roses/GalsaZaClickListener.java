/*
 * Click handler for a task row. After the throttle (constructed with 1000), a click on a task that
 * is not completed logs a "go" click for "galsaZa" and passes the task to the adapter's
 * onItemClick callback. A click on a completed task does nothing.
 */
package app.roses;

import android.view.View;
import android.widget.TextView;

import app.crypto.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.profile.model.GalsaZaTask;
import app.ui.view.ThrottledClickListener;

public final class GalsaZaClickListener extends ThrottledClickListener {
    public final View view;
    public final GalsaZaTask item;
    public final GalsaZaAdapter handler;

    public GalsaZaClickListener(TextView textView, GalsaZaTask galsaZaTask, GalsaZaAdapter galsaZaAdapter) {
        super(1000);
        this.view = textView;
        this.item = galsaZaTask;
        this.handler = galsaZaAdapter;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) this.view;
        GalsaZaTask galsaZaTask = this.item;
        if (!galsaZaTask.completed) {
            // The fourth argument joins the adapter's balance and the task title with a semicolon,
            // so a balance of 120 and a title of Daily give "120;Daily".
            AppUtils.logElementClickOptional("go", "galsaZa", null, this.handler.balance + ";" + galsaZaTask.title, null, 10);
            this.handler.onItemClick.invoke(this.item);
        }
    }
}
