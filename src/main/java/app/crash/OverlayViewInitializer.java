/*
 * Zero-argument callback that prepares overlay state for a container and then registers the
 * presenter as a listener.
 */
package app.crash;

import android.view.ViewGroup;

import kotlin.Unit;
import java.lang.ref.WeakReference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OverlayViewInitializer extends Lambda implements Function0 {
    public final OverlayPresenter holder;
    public final ViewGroup container;

    public OverlayViewInitializer(OverlayPresenter surveyControllerHolder, ViewGroup container) {
        super(0);
        this.holder = surveyControllerHolder;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        AppConfig appConfig = new AppConfig(this.container.getContext(), ml.z_2.b);
        // Weak references let the view and the context be garbage-collected while the presenter
        // lives. Both are stored before registerListener runs.
        this.holder.pendingView = new WeakReference<>(appConfig);
        this.holder.contextRef = new WeakReference<>(this.container.getContext());
        OverlayPresenter.registerListener(this.holder);
        return Unit.INSTANCE;
    }
}
