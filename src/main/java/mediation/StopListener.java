package mediation;

/** Told when the ad stopped (app.ads4.AdStateLock.AdEventAdapter listens). */
public interface StopListener {
    void onStop();
}
