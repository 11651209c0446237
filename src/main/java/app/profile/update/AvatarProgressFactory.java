/*
 * Zero-argument function that captures one progress value and builds an AvatarProgress effect
 * carrying it.
 */
package app.profile.update;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AvatarProgressFactory extends Lambda<UpdateUserInfoEffect.AvatarProgress> implements Function0<UpdateUserInfoEffect.AvatarProgress> {
    public final int $progress;

    public AvatarProgressFactory(int progress) {
        super(0);
        this.$progress = progress;
    }

    @Override
    public final UpdateUserInfoEffect.AvatarProgress invoke() {
        // Each call makes a new object. Two results are distinct instances, yet they compare equal
        // through AvatarProgress.equals because progress is the same.
        return new UpdateUserInfoEffect.AvatarProgress(this.$progress);
    }
}
