/*
 * Turns a back-press action into a click listener. The base class decides which clicks get
 * through, and each click it lets through invokes the action once.
 */
package app.profile.ui;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;

import kotlin.jvm.functions.Function0;

import profile.other.BackPressAction;

/** Throttled click listener that runs the given action. */
public final class AvatarClickListener extends ThrottledClickListener {
    public final View target;
    public final Function0 action;

    public AvatarClickListener(ImageView target, BackPressAction action) {
        // The throttle value goes to the base class; onClickThrottled runs only for the clicks it
        // passes on.
        super(1000);
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClickThrottled(View view) {
        action.invoke();
    }
}
