package app.ui;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class ParamMap extends HashMap<String, String> {
    public final NativeAdLoader owner;
    public final SettingsConfig source;

    public ParamMap(NativeAdLoader nativeAdLoader, SettingsConfig settingsConfig) {
        this.owner = nativeAdLoader;
        this.source = settingsConfig;
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), (String) settingsConfig.getValue());
    }
}
