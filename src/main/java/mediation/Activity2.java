package mediation;

/** Told when the ad started (app.ads4.AdStateLock.AdEventAdapter listens). */
public interface Activity2 {
    void onStart();
}
