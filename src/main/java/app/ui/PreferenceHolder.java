package app.ui;

import app.crypto.AppUtils;
import app.json.JsonModel;
import app.json.Property2;

import java.util.ArrayList;

public final class PreferenceHolder extends JsonModel {

    public Property2<String> nickname;
    public Property2<String> token;
    public Property2<Long> lastSyncTime;
    public Property2<Boolean> notificationsEnabled;
    public Property2<Boolean> soundEnabled;
    public Property2<Boolean> vibrationEnabled;
    public ArrayList items;
    public ThemeSettings settings;

    @Override
    public final void initFields() {
        putChild(this.nickname = new Property2<String>(""), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.token = new Property2<String>(""), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.lastSyncTime = new Property2<Long>(0L), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.notificationsEnabled = new Property2<Boolean>(Boolean.FALSE), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.soundEnabled = new Property2<Boolean>(Boolean.TRUE), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.vibrationEnabled = new Property2<Boolean>(Boolean.FALSE), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.items = new ArrayList(), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        putChild(this.settings = new ThemeSettings(), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public final Property2 createChild(Object classObj) {
        if (classObj == this.items) {
            return new SettingsConfig();
        }
        return null;
    }

}
