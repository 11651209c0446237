package app.profile.ads;

import app.profile2.NoOpFunction;
import app.profile2.ProfileUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnRefreshCallback extends Lambda implements Function0 {
    public final ProfileVideoFragment fragment;

    public OnRefreshCallback(ProfileVideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only asks for login. The no-op continuation means nothing else runs after it.
        ProfileUtilsKt.requireLogin(fragment, NoOpFunction.INSTANCE);
        return Unit.INSTANCE;
    }
}
