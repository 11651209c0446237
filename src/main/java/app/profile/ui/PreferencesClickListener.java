/*
 * Click listener for the preferences button. Each click that the base class lets through first
 * records a page-click tracking event, then runs the action.
 */
package app.profile.ui;

import android.view.View;
import android.widget.ImageView;

import com.albevo.music.modules.profile.R$string;

import app.profile2.ElementTrackKt;
import app.ui.view.ThrottledClickListener;

import kotlin.jvm.functions.Function0;

/** Click listener for the preferences button that tracks the event and triggers the action. */
public final class PreferencesClickListener extends ThrottledClickListener {
    public final View target;
    public final Function0 action;

    public PreferencesClickListener(ImageView target, Function0 action) {
        super(1000);
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClickThrottled(View view) {
        // Tracking runs before the action, so an exception thrown while tracking stops the action
        // from running.
        ElementTrackKt.trackPageClick(R$string.element_click_preferences, null, null, null, null, 63);
        action.invoke();
    }
}
