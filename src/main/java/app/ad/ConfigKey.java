package app.ad;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import app.ads8.StateMachine;

/**
 * Names one downloaded config package of the web ad runtime: its family, the country and type it
 * is for, and its version. StateMachine files the packages by family, country and type and keeps
 * the highest version of each (buildKey leaves the version out); getFullKey names the package's
 * file. A key whose country is StateMachine.defaultKey is the default package.
 */
public final class ConfigKey {
    private static final String SEPARATOR = "_";

    public String family;
    public String country;
    public String type;
    public int versionCode;
    /** Where the package's file is downloaded from. */
    public String pkg;

    public ConfigKey() {
    }

    /** The parts in file-name order: family, country, type, version. */
    public void set(String family, String country, String type, String version) {
        this.family = family;
        this.country = country;
        this.type = type;
        int parsed = 0;
        try {
            parsed = Integer.parseInt(version);
        } catch (NumberFormatException ignored) {
        }
        this.versionCode = parsed;
    }

    /** The default package's key for the default country. */
    public static ConfigKey createDefault() {
        ConfigKey key = new ConfigKey();
        key.family = StateMachine.defaultKey;
        key.country = StateMachine.defaultKey;
        key.type = StateMachine.defaultKey;
        return key;
    }

    /** The key for the device's own country and language. */
    public static ConfigKey fromLocale(Context context) {
        Locale locale = context == null
                ? Locale.getDefault()
                : context.getResources().getConfiguration().getLocales().get(0);
        ConfigKey key = new ConfigKey();
        key.family = StateMachine.defaultKey;
        key.country = locale.getCountry();
        key.type = locale.getLanguage();
        return key;
    }

    public String getPkg() {
        return pkg;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String buildKey() {
        return family + SEPARATOR + country + SEPARATOR + type;
    }

    public String getFullKey() {
        return buildKey() + SEPARATOR + versionCode;
    }

    public boolean matchesDefault() {
        return TextUtils.isEmpty(country) || country.equalsIgnoreCase(StateMachine.defaultKey);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("family", family);
        json.put("country", country);
        json.put("type", type);
        json.put("version", versionCode);
        return json;
    }
}
