/*
 * Handles a page becoming current. It sets the view model's current index, moves the feed
 * controller's index forward if it lags, emits a PositionStateFactory effect, and then asks the
 * fragment to restore its state from the stored arguments.
 */
package app.video.coroutines;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.collections.CollectionsKt;
import com.albevo.music.modules.video.impl.VideoViewModel2;
import app.persist.PersistentManager;
import settings.UserStateConfig;
import app.content.model.AdSource;
import app.content.model.FeedController;

import java.util.List;

public final class VideoPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BaseVideoFragment fragment;
    public final Bundle args;

    public VideoPageChangeListener(BaseVideoFragment baseVideoFragment, Bundle bundle) {
        this.fragment = baseVideoFragment;
        this.args = bundle;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Reaching page 1 stores swipe tip flag 2 in UserStateConfig, whatever the item list
        // holds.
        if (position == 1) {
            PersistentManager.InstanceHolder.instance.getPersistent(UserStateConfig.class).setNeedTipSwipeFlag(2);
        }
        // The bounds check runs on a copied snapshot, so a position outside the current items is
        // ignored apart from the flag above.
        List list = CollectionsKt.toList(this.fragment.getViewModel().getItems());
        if (position >= 0 && position < list.size()) {
            BaseVideoFragment baseVideoFragment = this.fragment;
            VideoViewModel2 viewModel = baseVideoFragment.getViewModel();
            viewModel.setCurrentIndex(position);
            AdSource dataPump = viewModel.getDataPump();
            FeedController feedController = dataPump instanceof FeedController ? (FeedController) dataPump : null;
            // The feed index only moves forward: index 3 with page 5 becomes 5, while index 3 with
            // page 2 stays 3.
            if (feedController != null && feedController.getIndex() < position) {
                feedController.setIndex(position);
            }
            viewModel.sendEffect(new PositionStateFactory(position));
            baseVideoFragment.onRestoreState(this.args);
        }
    }
}
