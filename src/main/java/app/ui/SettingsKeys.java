package app.ui;

import java.util.HashSet;

public final class SettingsKeys {
    public String primaryKey = DeepLink2.PRIMARY_KEY;
    public String secondaryKey = DeepLink2.SECONDARY_KEY;
    public HashSet<String> keySet = new HashSet<String>() {{
        add(primaryKey);
        add(secondaryKey);
    }};
    public static SettingsKeys instance;
}
