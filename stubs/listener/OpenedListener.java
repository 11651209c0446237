// Stand-in for a callback interface of the Pollfish survey SDK, which no registry serves; the app keeps the
// listener it was given (app.crash.PollfishListeners) and no survey ever calls it here.
package listener;

/** Told when the survey panel event "Opened" happens. */
public interface OpenedListener {
}
