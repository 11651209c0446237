package click;

import android.view.View;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.functions.Function0;

/**
 * Runs action for taps on view, dropping any tap that comes within a second of the last one
 * handled, so a fast double tap acts once.
 */
public final class ClickActionListener extends ThrottledClickListener {
    public final View view;
    public final Function0<?> action;

    public ClickActionListener(View view, Function0<?> action) {
        super(1000);
        this.view = view;
        this.action = action;
    }

    @Override
    public void onClickThrottled(View view) {
        action.invoke();
    }
}
