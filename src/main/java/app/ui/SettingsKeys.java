/*
 * Holds the two reserved deep-link parameter names, and a set containing both that is built when
 * an instance is created.
 */
package app.ui;

import java.util.HashSet;

public final class SettingsKeys {
    public String primaryKey = DeepLink2.PARAM_RESERVED;
    public String secondaryKey = DeepLink2.PARAM_RESERVED_ALT;
    /**
     * Field initializers run in order, so both keys are assigned before this set adds them.
     */
    public HashSet<String> keySet = new HashSet<String>() {{
        add(primaryKey);
        add(secondaryKey);
    }};
    public static SettingsKeys instance;
}
