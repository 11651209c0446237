/*
 * Runnable that, when run, builds a FullScreenDialog through AdIconFactory.createAdView with delay
 * multiplied by 100 and shows it; a delay of 5 passes 500.
 */
package app.ui;

import android.content.Context;

public final class DelayedToast implements Runnable {
    public final Context context;
    public final int delay;

    @Override
    public final void run() {
        Context ctx = context;
        int ms = delay * 100;
        String tag = EarnFragment.TAG;
        FullScreenDialog view = AdIconFactory.createAdView(ms, ctx);
        view.show();
    }

    public DelayedToast(Context ctx, int ms) {
        context = ctx;
        delay = ms;
    }
}
