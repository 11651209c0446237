// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The observers of the SDK's state. */
public final class ObserverHub {
    public final List<Observer> observers = new CopyOnWriteArrayList<>();

    /** An observer of the SDK's state. */
    public interface Observer {
    }
}
