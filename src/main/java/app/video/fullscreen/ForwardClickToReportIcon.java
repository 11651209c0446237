/*
 * Forwards a tap on a text label to the holder's report icon, so the label triggers whatever click
 * listener that icon carries.
 */
package app.video.fullscreen;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.adposition.ReportImageView;
import app.ui.view.ThrottledClickListener;

public final class ForwardClickToReportIcon extends ThrottledClickListener {
    public final View targetView;
    public final VideoActionOverlay holder;

    /**
     * getReportIcon() must return a ReportImageView or the cast throws; the forward goes through
     * callOnClick, so only the icon's listener runs.
     */
    @Override
    public final void onClickThrottled(View view) {

        TextView textView = (TextView) this.targetView;
        ((ReportImageView) this.holder.getReportIcon()).callOnClick();

    }

    public ForwardClickToReportIcon(AppCompatTextView view, VideoActionOverlay holder) {
        super(1000);
        this.targetView = view;
        this.holder = holder;
    }
}
