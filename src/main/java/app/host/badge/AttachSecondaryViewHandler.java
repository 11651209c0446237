/*
 * Takes a view and, when it has no parent and AdTracker.disabled is false, adds it to the
 * activity's inviteContainer. It then registers a one-shot pre-draw listener that runs
 * RemoveSecondaryViewRunnable once, just before the view is first drawn. So the view is attached,
 * laid out and removed again before it reaches the screen.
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

public final class AttachSecondaryViewHandler
        extends Lambda
    implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        View it = (View)p1;
        Intrinsics.checkNotNullParameter(it, "view");
        // A view that already has a parent is skipped, since addView throws for a view that is
        // attached elsewhere.
        if (it.getParent() == null && !AdTracker.disabled) {
            this.activity.getHostMainBinding().inviteContainer.addView(it);
            Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(it,
                                                                       new RemoveSecondaryViewRunnable(it, this.activity, it)),
                         "View.doOnPreDraw(\n    cr\u2026dd(this) { action(this) }");
        }

        return Unit.INSTANCE;
    }

    public final HostActivity activity;

    public AttachSecondaryViewHandler(HostActivity activity) {
        super(1);
        this.activity = activity;
    }

}
