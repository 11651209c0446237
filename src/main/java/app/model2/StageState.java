/*
 * Reduces a stored stage-state string to one of four canonical values, with "get" as the fallback.
 */
package app.model2;

import java.util.HashMap;

public final class StageState {
    static {
        new HashMap<String, Integer>() {{
            this.put("get", 0);
            this.put("going", 1);
            this.put("done", 2);
            this.put("completed", 3);
        }};
    }

    /**
     * Comparison is exact and case-sensitive: null, "Going" or any unknown text returns "get".
     */
    public static String normalize(final String s) {
        if (s == null) {
            return "get";
        }
        if (s.equals("going")) {
            return "going";
        }
        if (s.equals("done")) {
            return "done";
        }
        if (s.equals("completed")) {
            return "completed";
        }
        return "get";
    }
}
