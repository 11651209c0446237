package app.attribution;

import android.content.Context;

import sdk.SdkConfig;

public interface AttributionProvider {
    void start2(Context context, SdkConfig sdkConfig);
    void stop(Context context, SdkConfig sdkConfig);
    void pause();
    void flush();
    boolean isEnabled();
    void setPushToken(String pushToken);
}
