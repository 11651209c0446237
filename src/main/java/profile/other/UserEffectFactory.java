/*
 * Deferred effect builder: when invoked, it wraps the captured user data in a
 * ProfileEvent.FollowedEvent, which the fragment uses to restyle its follow button.
 */
package profile.other;

import app.profile.model2.UserData;

public final class UserEffectFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final UserData userData;

    public UserEffectFactory(UserData userData) {
        super(0);
        this.userData = userData;
    }

    @Override
    public final Object invoke() {
        return new ProfileEvent.FollowedEvent(this.userData);
    }
}
