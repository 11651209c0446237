/*
 * MVI intent with no data that asks for a retry; INSTANCE is the shared value.
 */
package app.card;

import dialog.MVIIntent;

public final class Retry implements MVIIntent {
    public static final Retry INSTANCE = new Retry();
    
    public Retry() {
    }
}
