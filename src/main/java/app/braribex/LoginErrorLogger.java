/*
 * Singleton one-argument callback that logs a YowinLogin click with the given string as its last
 * argument, then reports a LoginStartEvent and returns Unit.
 */
package app.braribex;

import app.crypto.AppUtils;

import app.braribex.bridge.PageEvent;

public final class LoginErrorLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LoginErrorLogger INSTANCE = new LoginErrorLogger();

    @Override
    public final Object invoke(Object obj) {
        AppUtils.logClickOptional("YowinLogin", 2, null, (String) obj);
        PageEvent.LoginStartEvent.INSTANCE.report(null);
        return kotlin.Unit.INSTANCE;
    }

    public LoginErrorLogger() {
        super(1);
    }
}
