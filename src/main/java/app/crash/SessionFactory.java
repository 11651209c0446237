package app.crash;

import app.crypto.AbstractFunction;
import app.functions.Thunk;
import app.task.AppUtils;

/**
 * Reads sdkComponents, sdkConfigBackup and observerRegistry from AppUtils at call time, so assign
 * them first.
 */
public final class SessionFactory extends AbstractFunction implements Thunk {

    public static final SessionFactory instance = new SessionFactory();

    public SessionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SessionHolder(AppUtils.sdkComponents, AppUtils.sdkConfigBackup, AppUtils.observerRegistry);
    }
}
