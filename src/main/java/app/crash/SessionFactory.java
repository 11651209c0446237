/*
 * A shared factory that builds a SessionHolder from the components, backup configuration and
 * observer registry in AppUtils, read when invoke runs, so those must be set first.
 */
package app.crash;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.task.AppUtils;

public final class SessionFactory extends Lambda implements Function0 {

    public static final SessionFactory instance = new SessionFactory();

    public SessionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SessionHolder(AppUtils.sdkComponents, AppUtils.sdkConfigBackup, AppUtils.observerRegistry);
    }
}
