/*
 * JSON-backed settings model. initFields creates five Property fields and registers each under a
 * decoded key with putChild. The fields are null until initFields runs, and the getters read the
 * properties' current values.
 */
package app.ui;

import app.json.JsonModel;
import app.json.Property;

public final class SettingsConfig extends JsonModel {
    public Property<String> userName;
    public Property<String> serverUrl;
    public Property<Integer> maxWidth;
    public Property<Integer> maxHeight;
    public Property<String> token;

    public SettingsConfig() {
    }

    @Override
    public final void initFields() {
        putChild(this.userName = new Property<>(""), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.serverUrl = new Property<>(""), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.token = new Property<>(""), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // The width and height start at 320 and 50; the three string fields start empty.
        putChild(this.maxWidth = new Property<>(320), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.maxHeight = new Property<>(50), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the property's current value, which is the empty starting value until something sets
     * it.
     */
    public final String getServerUrl() {
        return this.serverUrl.value;
    }

    /**
     * The value NativeAdLoader's banner and native listeners put into the parameters of every event
     * they track: this config's first field, which nothing else reads.
     */
    public final String getTrackingValue() {
        return this.userName.value;
    }
}
