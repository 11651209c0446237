package app.dispatch;

import android.app.Application;

public final class AppContext implements AdStateHolder.StateListener, OverlayHolder.OverlayListener  {

    public Application app;
    public String activityClassName;
    public CacheHolder cache;
    public TimingStats settings;
    public AdStateHolder loader;
    public OverlayHolder router;

    public AppContext() {
        super();
        cache = new CacheHolder();
        loader = new AdStateHolder(this, cache);
        router = new OverlayHolder(this);
    }
}
