// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.internal;

import app.crash.Alignment;

/** The SDK's defaults: where the indicator sits when the app names no place. */
public final class DefaultValues {
    public static final Alignment alignment = Alignment.BOTTOM_RIGHT;

    private DefaultValues() {
    }
}
