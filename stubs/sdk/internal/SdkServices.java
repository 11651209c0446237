// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.internal;

import android.app.Activity;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The parts of a running SDK instance, the heavier ones made on first use. */
public final class SdkServices {
    public final Controller controller = new Controller();
    public LifecycleTracker tracker;
    public final Lazy<SettingsStore> settingsStore;
    public final Lazy<ViewManager> viewManager;
    public final Lazy<DialogPresenterImpl> dialogs;
    public final Lazy<OverlayPresenterImpl> overlays;

    public SdkServices(Activity activity) {
        this.tracker = new LifecycleTracker(activity);
        this.settingsStore = LazyKt.lazy(SettingsStore::new);
        this.viewManager = LazyKt.lazy(() -> new ViewManagerImpl(activity));
        this.dialogs = LazyKt.lazy(() -> new DialogPresenterImpl(activity));
        this.overlays = LazyKt.lazy(() -> new OverlayPresenterImpl(activity));
    }

    public Controller controller() {
        return controller;
    }
}
