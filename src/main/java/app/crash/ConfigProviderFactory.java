package app.crash;

import app.crypto.AbstractFunction;
import app.functions.Thunk;
import app.ui.SdkHelper;

/**
 * Reads host and signature from SdkHelper.sSharedState at call time. That field must be assigned
 * before the first call.
 */
public final class ConfigProviderFactory extends AbstractFunction implements Thunk {

    public static final ConfigProviderFactory instance = new ConfigProviderFactory();

    public ConfigProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SdkConfiguration sdkConfiguration = SdkHelper.sSharedState;
        return new CommentCountEvent(sdkConfiguration.host, sdkConfiguration.signature);
    }
}
