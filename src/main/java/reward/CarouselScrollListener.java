/*
 * Drives a horizontal rose-count carousel. While it scrolls, each child's content is scaled and
 * faded by how far its centre lies from the screen centre, and the horizontal scroll is summed
 * into scrollOffset. When scrolling stops, that offset is turned into an item index and sent to
 * the fragment's view model as a SelectCountAction.
 */
package reward;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import analytics.AppUtils;
import app.util.dimen.ScreenMetrics;

public final class CarouselScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Running total of every dx seen by onScrolled, in pixels. It is never reset here, so it is
     * the distance from the starting position.
     */
    public int scrollOffset;
    public final RewardFragment fragment;

    public CarouselScrollListener(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Select the item the carousel came to rest on
        if (newState == 0) {
            // Each item is treated as one third of the RecyclerView width. With width 900 and
            // offset 600, 600*3/900 = 2.0 goes to AppUtils.roundFloat as the selected index.
            this.fragment.getViewModel().dispatchIntent(new SelectCountAction(AppUtils.roundFloat(this.scrollOffset * 3.0f / recyclerView.getWidth())));
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Context context = recyclerView.getContext();
        int screenWidth = ScreenMetrics.getScreenWidth(context);
        for (Iterator<View> iterator = ViewGroupKt.getChildren(recyclerView).iterator(); iterator.hasNext(); ) {
            View view = iterator.next();
            int[] location = new int[2];
            int[] parentLocation = new int[2];
            recyclerView.getLocationInWindow(parentLocation);
            view.getLocationInWindow(location);
            // The child's x is made relative to the RecyclerView, then shifted by half its width
            // to get the child's horizontal centre.
            location[0] = location[0] - parentLocation[0];
            location[0] = location[0] + (view.getWidth() / 2);
            // Items shrink and fade the further their centre is from the screen centre
            float scale = 1.0f - (Math.abs(((float) (location[0] - (screenWidth / 2))) * 1.0f / ((float) screenWidth)) / 2.3f);
            float scaleSquared = scale * scale;
            ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
            if (viewGroup != null) {
                View child = viewGroup.getChildAt(0);
                if (child != null) {
                    // The first inner view is scaled about the wrapper's centre, so it shrinks in
                    // place. Children that are not ViewGroups, or are empty, are left as they are.
                    child.setPivotX(((float) viewGroup.getWidth()) / 2.0f);
                    child.setPivotY(((float) viewGroup.getHeight()) / 2.0f);
                    child.setScaleY(scaleSquared);
                    child.setScaleX(scaleSquared);
                    child.setAlpha((float) Math.pow(scaleSquared, 3.0d));
                }
            }
        }
        this.scrollOffset += dx;
    }
}
