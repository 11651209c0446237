package app.crash;

import android.widget.ImageView;

/**
 * Posted by IndicatorView.onSizeChanged: once the size change is handled, an indicator whose
 * screen orientation changed since it was built (its orientation field) stores the new one and
 * places its image again, as addIndicatorImage computes the position from the new size.
 */
public final class IndicatorRelayout implements Runnable {
    public final IndicatorView view;

    public IndicatorRelayout(IndicatorView indicatorView) {
        this.view = indicatorView;
    }

    @Override
    public final void run() {
        int current = this.view.getContext().getResources().getConfiguration().orientation;
        if (current == this.view.orientation) {
            return;
        }
        this.view.orientation = current;
        ImageView image = this.view.indicatorImage;
        if (image != null) {
            this.view.removeView(image);
            this.view.addIndicatorImage();
        }
    }
}
