/*
 * Handles taps on the tips dialog's action button according to the state of the dialog's current
 * card. A Locked card sends Retry to the dialog's view model and leaves the dialog open. An
 * InProgress card shows OpenFragment through the parent fragment's child FragmentManager and then
 * closes the dialog, and any other state just closes it. The card is read from dialog.cardItem at
 * click time, so it follows the card that render last stored.
 */
package app.card;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.treasure.open.OpenFragment;

import reward2.CardItem;

import app.ui.view.ThrottledClickListener;

public final class TipsButtonClickListener extends ThrottledClickListener {
    public final View actionButton;
    public final TreasureTipsDialog dialog;

    @Override
    public final void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        TextView button = (TextView) this.actionButton;

        CardItem cardItem = this.dialog.cardItem;

        if (cardItem == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardItem");
        }

        // Retry starts a load only the first time; after that the view model ignores it because
        // its started flag is set.
        if (cardItem.getState() instanceof CardItem.CardState.Locked) {
            ((TreasureTipsViewModel) this.dialog.viewModel$delegate.getValue()).dispatchIntent(Retry.INSTANCE);
        } else {
            cardItem = this.dialog.cardItem;
            if (cardItem == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardItem");
            }

            if (cardItem.getState() instanceof CardItem.CardState.InProgress) {
                Fragment parentFragment = this.dialog.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager fm = parentFragment.getChildFragmentManager();
                    if (fm != null) {
                        cardItem = this.dialog.cardItem;
                        if (cardItem == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardItem");
                        }

                        OpenFragment.Factory.newInstance(cardItem).show(fm, "TreasureCardOpenFragment");
                    }
                }
            }

            // Closing happens for every non-Locked state, even when there is no parent fragment
            // and nothing is shown.
            this.dialog.dismissAllowingStateLoss();
        }
    }

    public TipsButtonClickListener(View actionButton, TreasureTipsDialog dialog) {
        super(1000);
        this.actionButton = actionButton;
        this.dialog = dialog;
    }
}
