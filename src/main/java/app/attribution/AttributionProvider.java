/*
 * Contract for an attribution backend that is started and stopped with a Context and SdkConfig,
 * and can be paused, flushed and given a push token.
 */
package app.attribution;

import android.content.Context;

import app.attribution.config.SdkConfig;

public interface AttributionProvider {
    void start(Context context, SdkConfig sdkConfig);
    void stop(Context context, SdkConfig sdkConfig);
    void pause();
    void flush();
    boolean isEnabled();
    void setPushToken(String pushToken);
}
