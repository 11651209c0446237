/*
 * JSON-backed model of user preferences. initFields creates each property with its default and
 * registers it under a decrypted key through putChild. createChild tells the JsonModel base which
 * element type to build for the items list. Defaults are an empty nickname and token, sync time 0,
 * notifications and vibration off, and sound on.
 */
package app.ui;

import app.crypto.AppUtils;
import app.json.JsonModel;
import app.json.Property;

import java.util.ArrayList;

public final class PreferenceHolder extends JsonModel {

    public Property<String> nickname;
    public Property<String> token;
    public Property<Long> lastSyncTime;
    public Property<Boolean> notificationsEnabled;
    public Property<Boolean> soundEnabled;
    public Property<Boolean> vibrationEnabled;
    public ArrayList items;
    public ThemeSettings settings;

    @Override
    public final void initFields() {
        putChild(this.nickname = new Property<String>(""), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.token = new Property<String>(""), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.lastSyncTime = new Property<Long>(0L), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.notificationsEnabled = new Property<Boolean>(Boolean.FALSE), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.soundEnabled = new Property<Boolean>(Boolean.TRUE), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.vibrationEnabled = new Property<Boolean>(Boolean.FALSE), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.items = new ArrayList(), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.settings = new ThemeSettings(), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public final Property createChild(Object classObj) {
        // Identity comparison, so only the items list gets SettingsConfig children; any other
        // object yields null.
        if (classObj == this.items) {
            return new SettingsConfig();
        }
        return null;
    }

}
