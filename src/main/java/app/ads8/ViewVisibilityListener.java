/*
 * Forwards visibility callbacks: a shown view goes to ActivityLifecycleHelper.resumeView and a
 * hidden one to pauseView. A null view does nothing in either case.
 */
package app.ads8;

import android.view.View;

import app.callback2.ViewCallback;

public final class ViewVisibilityListener implements ViewCallback {
    @Override
    public void onViewShown(View view) {
        if (view != null) {
            ActivityLifecycleHelper.getInstance();
            ActivityLifecycleHelper.resumeView(view);
        }
    }

    @Override
    public void onViewHidden(View view) {
        if (view != null) {
            ActivityLifecycleHelper.getInstance();
            ActivityLifecycleHelper.pauseView(view);
        }
    }
}
