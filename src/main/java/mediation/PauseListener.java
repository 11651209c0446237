package mediation;

/** Told when the ad paused (app.ads4.AdStateLock.AdEventAdapter listens). */
public interface PauseListener {
    void onPause();
}
