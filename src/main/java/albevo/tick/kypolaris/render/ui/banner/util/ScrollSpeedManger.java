/*
 * A LinearLayoutManager for the banner pager that keeps the orientation of an existing layout
 * manager and makes each smooth scroll to a position last a set time. smoothScrollToPosition
 * builds a LinearSmoothScroller whose deceleration time is read from banner.scrollTime at call
 * time, so changing that field affects later scrolls.
 */
package albevo.tick.kypolaris.render.ui.banner.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import albevo.tick.kypolaris.render.ui.banner.Banner;

public class ScrollSpeedManger extends LinearLayoutManager {
    public Banner banner;

    public ScrollSpeedManger(Banner banner, LinearLayoutManager layoutmanager) {
        // Only the orientation is copied from the given manager; reverse layout is always false.
        super(banner.getContext(), layoutmanager.getOrientation(), false);
        this.banner = banner;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // Deceleration always takes the banner's configured scroll time
            @Override
            public final int calculateTimeForDeceleration(int dx) {
                return ScrollSpeedManger.this.banner.scrollTime;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

}
