/*
 * When invoked, compares the remarks of the view model's initial window state with the string
 * "200". On any other value, including null, it dispatches a PingServer event to the view model.
 */
package app.host.badge;

import app.calronia.HomeEvent;

import com.albevo.music.host.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginStatusCheck extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        HostActivity host = this.activity;
        // Intrinsics.areEqual is null-safe, so a null remarks value counts as different from "200"
        // and triggers the ping.
        if (!Intrinsics.areEqual(host.getViewModel().getInitWindowState().remarks, "200")) {
            this.activity.getViewModel().dispatchIntent(new HomeEvent.PingServer());
        }

        return Unit.INSTANCE;
    }

    public final HostActivity activity;

    public LoginStatusCheck(HostActivity activity) {
        super(0);
        this.activity = activity;
    }

}
