/*
 * Keeps an overlay layered over a container view and reschedules follow-up work. Each run adds a
 * new OverlayLayout if the container has none, or brings the existing one to the front when
 * another child sits above it. It then logs the interval with the container's class name, and
 * posts a TaskRunnable for the same container to the main thread after that interval.
 */
package app.ui;

import android.view.ViewGroup;

import app.context.MainThreadUtils;
import app.crypto.AppUtils;
import app.log.AppLogger;

public final class ContentVisibilityRunnable implements Runnable {
    public final ViewGroup container;
    public final long intervalMillis;

    public ContentVisibilityRunnable(ViewGroup container) {
        this.container = container;
        // The delay is fixed at 30000 ms, or 30 seconds, for every instance.
        this.intervalMillis = 30000L;
    }

    @Override
    public void run() {
        // A null container makes the run a no-op, and nothing further is scheduled.
        if (container != null) {
            OverlayLayout overlay = OverlayLayout.findOverlay(container);
            if (overlay == null) {
                overlay = new OverlayLayout(container.getContext());
                container.addView(overlay);
                // The layout request makes the newly added overlay get measured and placed.
                container.requestLayout();
            } else if (container.getChildAt(container.getChildCount() - 1) != overlay) {
                container.bringChildToFront(overlay);
            }
            String className = container.getClass().getSimpleName();
            AppLogger.debug(
                    AppUtils.xorDecrypt(
                            new byte[]{},
                            new byte[]{}
                    )
                            + intervalMillis
                            + AppUtils.xorDecrypt(
                            new byte[]{},
                            new byte[]{}
                    )
                            + className,
                    false
            );
            MainThreadUtils.postOnMainThread(
                    new TaskRunnable(container, 6),
                    intervalMillis
            );
        }
    }
}
