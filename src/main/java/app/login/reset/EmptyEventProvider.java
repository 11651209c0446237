/*
 * A singleton no-argument function that returns the shared EmailResetState.EmptyEvent.
 * SignResetEmailViewModel sends it first when verifying an email, before the format check.
 */
package app.login.reset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

// 空事件
public final class EmptyEventProvider extends Lambda implements Function0 {

    public static final EmptyEventProvider INSTANCE = new EmptyEventProvider();

    @NotNull
    @Override
    public final Object invoke() {
        return EmailResetState.EmptyEvent.INSTANCE;
    }

    public EmptyEventProvider() {
        super(0);
    }
}
