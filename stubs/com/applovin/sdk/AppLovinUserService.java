// Stand-in for AppLovinUserService of the AppLovin SDK (com.applovin.sdk), which the served applovin-sdk 13.1.0 no
// longer has: the consent dialog it names is never shown here.
package com.applovin.sdk;

/** The user-consent service of the SDK. */
public interface AppLovinUserService {
    /** Told when the consent dialog has been dismissed. */
    interface OnConsentDialogDismissListener {
        void onDismiss();
    }
}
