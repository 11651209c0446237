/*
 * Three singleton MVI intents, refreshing, paging and done, told apart only by identity because
 * the class defines no equals.
 */
package details;

import dialog.MVIIntent;

public final class Idle implements MVIIntent {
    public static final Idle refreshing;
    public static final Idle paging;
    public static final Idle done;

    static {
        refreshing = new Idle();
        paging = new Idle();
        done = new Idle();
    }
}
