/*
 * Turns integer state codes into readable names through a static table that is filled once when
 * the class loads.
 */
package app.model2;

import java.util.HashMap;

public final class StateNames
{
    public static HashMap<Integer, String> names;

    /**
     * Codes 0 to 3 return their STATE_ names; any other code returns the number as text, e.g. 7
     * gives "7". names is public and mutable, so changes made elsewhere alter the result.
     */
    public static String stateName(final int n) {
        if (StateNames.names.containsKey(n)) {
            return StateNames.names.get(n);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(n);
        return sb.toString();
    }

    static {
        StateNames.names = new HashMap<Integer, String>() {
            {
                this.put(0, "STATE_INIT");
                this.put(1, "STATE_CLICK");
                this.put(2, "STATE_DONE");
                this.put(3, "STATE_COMPLETED");
            }
        };
    }
}
