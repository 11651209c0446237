/*
 * Stateless intent asking for a retry, used through its single INSTANCE.
 */
package reward;

import dialog.MVIIntent;

public final class OnRetryAction implements MVIIntent {
    public static final OnRetryAction INSTANCE = new OnRetryAction();
}
