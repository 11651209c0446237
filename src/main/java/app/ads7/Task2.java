package app.ads7;

import android.view.View;

import app.ui.ConfigCallback;
import app.ui.EarnFragment;

/**
 * Merged runnable of the earn page, posted to the main thread. Kind 7 (ConfigCallback, once the home
 * reply names an activity banner and its image is loading): shows the floating activity icon's container.
 */
public final class Task2 implements Runnable {
    public final Object target;
    public final int kind;

    public Task2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                EarnFragment fragment = ((ConfigCallback) this.target).fragment;
                if (fragment.floatingContainer != null) {
                    fragment.floatingContainer.setVisibility(View.VISIBLE);
                }
                return;
            default:
                return;
        }
    }
}
