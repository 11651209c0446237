/*
 * Forwards a tap on a text label to the holder's share icon so both views lead to the same click
 * handling.
 */
package app.video.fullscreen;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.video.impl.ui.widget.ShareInteractiveIcon;

public final class ForwardClickToShareIcon extends ThrottledClickListener {
    public final View targetView;
    public final VideoActionOverlay holder;

    /**
     * The share icon is cast to ShareInteractiveIcon before callOnClick; if that icon's listener
     * is also throttled, its own interval applies as well.
     */
    @Override
    public final void onClickThrottled(View view) {

        TextView textView = (TextView) this.targetView;
        ((ShareInteractiveIcon) this.holder.getShareIcon()).callOnClick();

    }

    public ForwardClickToShareIcon(AppCompatTextView view, VideoActionOverlay holder) {
        super(1000);
        this.targetView = view;
        this.holder = holder;
    }
}
