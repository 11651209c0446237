/*
 * Stateless singleton that yields the dismiss-navigation effect each time it is invoked; reuse
 * INSTANCE rather than building new ones.
 */
package app.login.signin;

import app.login.signin.NavigationEffect.NavigationDismiss;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateProvider extends Lambda implements Function0 {
    public static final EmptyStateProvider INSTANCE = new EmptyStateProvider();

    public EmptyStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return NavigationDismiss.INSTANCE;
    }
}
