package profile.other;

import app.profile.model2.UserData;

/**
 * Builds the FollowedEvent that restyles the follow button and the followers count.
 */
public final class UserEffectFactory extends ml.l_2 implements ll.a_2 {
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
