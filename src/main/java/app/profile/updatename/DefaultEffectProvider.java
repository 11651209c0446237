/*
 * Singleton no-argument function that always returns the dismissed effect. The view model hands it
 * to sendEffect when a name is submitted.
 */
package app.profile.updatename;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DefaultEffectProvider extends Lambda implements Function0 {
    public static final DefaultEffectProvider INSTANCE;
    @Override
    public final Object invoke() {
        return UpdateNameEffect.UpdateNameDismissed.INSTANCE;
    }
    public DefaultEffectProvider() {
        super(0);
    }
    static {
        INSTANCE = new DefaultEffectProvider();
    }

}
