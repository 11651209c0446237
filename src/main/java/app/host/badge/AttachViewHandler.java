/*
 * Takes a view and, when it has no parent and AdTracker.disabled is false, adds it to the
 * activity's taskContainer. A one-shot pre-draw listener then runs RemoveViewRunnable once, just
 * before the view's first draw. That runnable takes the view and its container away again.
 */
package app.host.badge;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

import app.integrity.AdTracker;

import com.albevo.music.host.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AttachViewHandler
        extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        View it = (View)p1;
        Intrinsics.checkNotNullParameter(it, "view");
        // Skipping parented views keeps addView from throwing for a view that already sits in
        // another group.
        if (it.getParent() == null && !AdTracker.disabled) {
            this.activity.getHostMainBinding().taskContainer.addView(it);
            Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(it, new RemoveViewRunnable(it, this.activity, it)), "View.doOnPreDraw(\n    cr\u2026dd(this) { action(this) }");
        }

        return Unit.INSTANCE;
    }

    public final HostActivity activity;

    public AttachViewHandler(HostActivity activity) {
        super(1);
        this.activity = activity;
    }

}
