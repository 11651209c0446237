package com.albevo.music.modules.login;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A device with Google Play services: Robolectric's device has none, so the served GoogleApiAvailability answers
 * SERVICE_MISSING there. A test that runs on such a device says so through this shadow (its own @Config); nothing
 * else of Play services or of the sign-in is answered here.
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesPresent {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
