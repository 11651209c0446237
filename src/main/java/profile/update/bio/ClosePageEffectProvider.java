/*
 * Zero-argument function that always returns the shared UpdateBioClosed singleton;
 * UpdateUserBioViewModel hands its INSTANCE to sendEffect when a bio is submitted.
 */
package profile.update.bio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClosePageEffectProvider extends Lambda<UpdateBioEffect.UpdateBioClosed> implements Function0<UpdateBioEffect.UpdateBioClosed> {
    public static final ClosePageEffectProvider INSTANCE = new ClosePageEffectProvider();

    public ClosePageEffectProvider() {
        super(0);
    }

    @Override
    public final UpdateBioEffect.UpdateBioClosed invoke() {
        return UpdateBioEffect.UpdateBioClosed.INSTANCE;
    }
}
