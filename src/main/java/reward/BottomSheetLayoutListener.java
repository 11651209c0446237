/*
 * Keeps the reward fragment's bottom sheet sized to its content. When the observed view's height
 * changes, the sheet's peek height is set to the layout's current height and the sheet is
 * expanded. If the fragment's footer text sits directly inside this layout, that height is also
 * written under the key rewardFragmentHeight to the RoseItem persistent store.
 */
package reward;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

import app.persist.PersistentManager;
import app.rose.RoseItem;

public final class BottomSheetLayoutListener implements View.OnLayoutChangeListener {
    public final RewardFragment fragment;
    public final ConstraintLayout layout;

    public BottomSheetLayoutListener(RewardFragment rewardFragment, ConstraintLayout constraintLayout) {
        this.fragment = rewardFragment;
        this.layout = constraintLayout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RewardFragment rewardFragment = this.fragment;
        View constraintLayout = this.layout;
        // Resize the bottom sheet whenever the content height changes
        if (bottom - top != oldBottom - oldTop) {
            // The sheet container is looked up by the Material bottom-sheet id inside the
            // fragment's dialog. With no dialog, or no such view, the change is ignored.
            int bottomSheetId = R.id.design_bottom_sheet;
            FrameLayout frameLayout = null;
            Dialog dialog = rewardFragment.getDialog();
            if (dialog != null) {
                frameLayout = (FrameLayout) dialog.findViewById(bottomSheetId);
            }
            if (frameLayout != null) {
                int height = constraintLayout.getHeight();
                BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                // The peek height matches the whole content height, so a 600 px layout peeks at
                // 600 px. This means even the collapsed state shows everything.
                behavior.setPeekHeight(height);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The height is stored only while the footer's parent is this layout. When the
                // footer is placed anywhere else, the saved value is left unchanged.
                if (Objects.equals(rewardFragment.getFooterText().getParent(), constraintLayout)) {
                    PersistentManager.InstanceHolder.instance.getPersistent(RoseItem.class).putInt("rewardFragmentHeight", constraintLayout.getHeight());
                }
            }
        }
    }
}
