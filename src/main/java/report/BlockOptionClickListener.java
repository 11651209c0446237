/*
 * Handles a tap on the block option of the report-or-block sheet. After a 1000 ms throttle it
 * closes the sheet and passes "block" to the fragment's callback.
 */
package report;

import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import app.ui.view.ThrottledClickListener;

public final class BlockOptionClickListener extends ThrottledClickListener {

    public final View view;
    public final ReportOrBlockFragment fragment;

    public BlockOptionClickListener(TextView view, ReportOrBlockFragment fragment) {
        super(1000);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onClickThrottled(@NotNull View view) {
        TextView textView = (TextView) this.view;
        // The sheet is dismissed before the callback runs. The state-loss variant avoids an
        // exception if the fragment's state has already been saved.
        fragment.dismissAllowingStateLoss();
        fragment.callback.invoke("block");
    }

}
