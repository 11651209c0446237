/*
 * Receives the previous and next HomeTabItem plus a boolean. It asks the activity to switch from
 * the old item's link to the new item's link and passes the boolean along.
 */
package app.host.badge;

import com.albevo.music.host.HostActivity;

import home.tab.HomeTabItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayerStateChangeHandler extends Lambda implements Function3 {
    public final HostActivity activity;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        HomeTabItem oldItem = (HomeTabItem)o;
        HomeTabItem newItem = (HomeTabItem)o1;
        // Unboxing the third argument throws if it is null; the two item checks below throw on a
        // null old or new item.
        boolean flag = ((Boolean)o2).booleanValue();
        Intrinsics.checkNotNullParameter(oldItem, "old");
        Intrinsics.checkNotNullParameter(newItem, "new");
        // switchTab's defaults fill its last two parameters (videoId and bundle).
        this.activity.switchTab(this.activity, oldItem.link, newItem.link, flag);
        return Unit.INSTANCE;
    }

    public PlayerStateChangeHandler(HostActivity act) {
        super(3);
        this.activity = act;
    }
}
