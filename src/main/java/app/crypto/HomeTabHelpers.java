package app.crypto;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import home.tab.HomeTabItem;
import navigation.routes.RoutePaths;

/** Helpers of the host's bottom tabs: which tab is an action tab, and the spin of a tab's icon. */
public final class HomeTabHelpers {

    /**
     * True for an action tab: one whose link is not a routed page of the host (RoutePaths.paths),
     * such as the publish button. It is opened through the router instead of being selected, and
     * is drawn with a larger icon, no title and no tint.
     */
    public static boolean isActionTab(HomeTabItem item) {
        return !RoutePaths.paths.contains(item.link);
    }

    /**
     * Starts (true) or stops (false) the endless spin of a view, e.g. the home tab's icon while the
     * feed refreshes.
     */
    public static void setSpinning(View view, boolean rotating) {
        if (rotating) {
            if (view.getAnimation() == null) {
                RotateAnimation animation = new RotateAnimation(0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(1000L);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setInterpolator(new LinearInterpolator());
                view.startAnimation(animation);
            }
        } else {
            view.clearAnimation();
        }
    }
}
