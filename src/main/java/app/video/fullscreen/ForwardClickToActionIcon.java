/*
 * Lets a tap on a text label act as a tap on the holder's action icon by forwarding the click.
 */
package app.video.fullscreen;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ThrottledClickListener;

public final class ForwardClickToActionIcon extends ThrottledClickListener {
    public final View targetView;
    public final VideoActionOverlay holder;

    @Override
    public final void onClickThrottled(View view) {

        TextView textView = (TextView) this.targetView;
        // callOnClick runs only the icon's attached OnClickListener, without the sound effect or
        // accessibility event that performClick adds; nothing happens if the icon has no listener.
        this.holder.getActionIcon().callOnClick();

    }

    public ForwardClickToActionIcon(AppCompatTextView view, VideoActionOverlay holder) {
        super(1000);
        this.targetView = view;
        this.holder = holder;
    }
}
