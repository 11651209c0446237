package app.ui;

/**
 * Holder of a single string value; the int constructor starts it empty.
 */
public final class AppSettings {

    public static AppSettings instance;

    public String value;

    public AppSettings() {
    }

    public AppSettings(int flag) {
        value = "";
    }
}
