package mediation;

/** Told when the ad fails, with the error (app.ads4.AdStateLock.AdEventAdapter listens). */
public interface ErrorListener {
    void onError(MediationError error);
}
