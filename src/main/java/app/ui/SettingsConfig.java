package app.ui;

import app.json.JsonModel;
import app.json.Property2;

public final class SettingsConfig extends JsonModel {
    public Property2<String> userName;
    public Property2<String> serverUrl;
    public Property2<Integer> maxWidth;
    public Property2<Integer> maxHeight;
    public Property2<String> token;

    public SettingsConfig() {
    }

    @Override
    public final void initFields() {
        put(this.userName = new Property2<>(""), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        put(this.serverUrl = new Property2<>(""), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        put(this.token = new Property2<>(""), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        put(this.maxWidth = new Property2<>(320), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        put(this.maxHeight = new Property2<>(50), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }

    public final String getServerUrl() {
        return this.serverUrl.value;
    }
}
