package mediation;

/** Told when the ad was watched to the end (app.ads4.AdStateLock.AdEventAdapter listens). */
public interface CompleteListener {
    void onComplete();
}
