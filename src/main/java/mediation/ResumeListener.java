package mediation;

/** Told when the ad resumed (app.ads4.AdStateLock.AdEventAdapter listens). */
public interface ResumeListener {
    void onResume();
}
