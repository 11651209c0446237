/*
 * Stateless singleton that yields the back-navigation effect each time it is invoked; reuse
 * INSTANCE rather than building new ones.
 */
package app.login.signin;

import app.login.signin.NavigationEffect.NavigationBack;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultStateProvider extends Lambda implements Function0 {
    public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();

    public DefaultStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return NavigationBack.INSTANCE;
    }
}
