/*
 * A shared zero-argument factory that builds a CommentCountEvent from the host and signature of
 * the configuration stored in SdkHelper.sSharedState.
 */
package app.crash;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.ui.SdkHelper;

public final class ConfigProviderFactory extends Lambda implements Function0 {

    public static final ConfigProviderFactory instance = new ConfigProviderFactory();

    public ConfigProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The static is read when invoke runs, not at construction, so it must already be
        // assigned; SdkInitializer sets it before it first reads this factory's lazy.
        SdkConfiguration sdkConfiguration = SdkHelper.sSharedState;
        return new CommentCountEvent(sdkConfiguration.host, sdkConfiguration.signature);
    }
}
