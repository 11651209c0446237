/*
 * Stateless intent for a back action, used through its single INSTANCE.
 */
package reward;

import dialog.MVIIntent;

public final class OnBackAction implements MVIIntent {
    public static final OnBackAction INSTANCE = new OnBackAction();
}
