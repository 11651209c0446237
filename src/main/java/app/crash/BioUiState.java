package app.crash;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The device's advertising identity as the survey SDK reads it (DelegatingPollfishSource's two
 * loads, which ConfigResolver turns into an AdvertisingInfo): loadText gives the advertising id,
 * loadFlag whether the user limited ad tracking, both from Google Play services' advertising-id
 * service. A lookup that fails is a Failed event.
 */
public final class BioUiState {
    public final Context context;

    public BioUiState(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public final Diagnostics<Boolean> loadFlag() {
        try {
            return new Diagnostics.Success<>(AdvertisingIdClient.getAdvertisingIdInfo(this.context).isLimitAdTrackingEnabled());
        } catch (Exception e) {
            return new Diagnostics.Event.Failed(e);
        }
    }

    @SuppressWarnings("unchecked")
    public final Diagnostics<String> loadText() {
        try {
            return new Diagnostics.Success<>(AdvertisingIdClient.getAdvertisingIdInfo(this.context).getId());
        } catch (Exception e) {
            return new Diagnostics.Event.Failed(e);
        }
    }
}
