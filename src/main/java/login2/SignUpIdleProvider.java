/*
 * Singleton supplier that always returns the shared EmailResult.Reset, so every reset effect it
 * yields is the same instance.
 */
package login2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignUpIdleProvider extends Lambda<EmailResult.Reset> implements Function0<EmailResult.Reset> {

    public static final SignUpIdleProvider INSTANCE = new SignUpIdleProvider();

    public SignUpIdleProvider() {
        super(0);
    }

    @Override
    public final EmailResult.Reset invoke() {
        return EmailResult.Reset.INSTANCE;
    }
}
