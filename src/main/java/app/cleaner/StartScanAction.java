/*
 * Stateless intent singleton; it has no fields and no equals override, so it is compared by
 * identity.
 */
package app.cleaner;

import dialog.MVIIntent;

public final class StartScanAction implements MVIIntent {
    public static final StartScanAction INSTANCE = new StartScanAction();
}
