/*
 * Turns a count into the home tab's badge. A zero or negative count clears the badge with null,
 * and a positive count is shown as is. In redDot mode a positive count becomes 0. For example, 5
 * shows 5 normally and 0 in redDot mode, while -1 clears the badge.
 */
package app.host.badge;

import app.persist.PersistentManager;

import com.albevo.music.host.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settings.AppConfig;

public final class RedDotCountHandler
        extends Lambda
    implements Function1 {

    @Override
    public final Object invoke(Object o) {
        int count = ((Number)o).intValue();
        Integer badge;
        if (count <= 0) {
            badge = null;
        } else {
            // in red dot mode only a dot is shown, without a number
            if (Intrinsics.areEqual(PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class).mode, "redDot")) {
                count = 0;
            }

            badge = count;
        }

        this.activity.getHomeTab().setBadge(badge);
        return Unit.INSTANCE;
    }

    public final HostActivity activity;

    public RedDotCountHandler(HostActivity activity) {
        super(1);
        this.activity = activity;
    }

}
