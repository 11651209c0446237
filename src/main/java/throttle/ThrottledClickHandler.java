/*
 * Throttled click listener that forwards clicks to a ClickDispatcher, always passing the wrapped
 * ImageView rather than the view argument it receives.
 */
package throttle;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;

import app.web.ClickDispatcher;

public final class ThrottledClickHandler extends ThrottledClickListener {

    public final View view;
    public final View.OnClickListener onClickListener;

    public ThrottledClickHandler(ImageView view, ClickDispatcher onClickListener) {
        super(1_000);
        this.view = view;
        this.onClickListener = onClickListener;
    }

    // Forwards a throttled click on the wrapped image view.
    @Override
    public final void onClickThrottled(View view) {
        // This cast cannot fail, because the constructor only accepts an ImageView and the field
        // is final.
        ImageView imageView = (ImageView) this.view;
        onClickListener.onClick(imageView);
    }
}
