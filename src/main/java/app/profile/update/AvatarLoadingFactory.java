/*
 * Zero-argument function that always returns the shared AvatarLoading effect singleton. The view
 * model passes its INSTANCE to sendEffect before it launches an avatar save.
 */
package app.profile.update;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AvatarLoadingFactory extends Lambda<UpdateUserInfoEffect.AvatarLoading> implements Function0<UpdateUserInfoEffect.AvatarLoading> {
    public static final AvatarLoadingFactory INSTANCE = new AvatarLoadingFactory();

    public AvatarLoadingFactory() {
        // The arity 0 given to the Kotlin Lambda base matches Function0.
        super(0);
    }

    @Override
    public final UpdateUserInfoEffect.AvatarLoading invoke() {
        return UpdateUserInfoEffect.AvatarLoading.INSTANCE;
    }
}
