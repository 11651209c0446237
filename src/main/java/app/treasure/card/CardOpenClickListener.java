/*
 * Click handler on an image in the treasure card fragment. Depending on whether the large open
 * card is showing, it either plays the fragment's close animation or dismisses the fragment.
 */
package app.treasure.card;

import android.view.View;
import android.widget.ImageView;

import com.albevo.music.modules.treasure.impl.databinding.MusicTreasureCardFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CardOpenClickListener implements View.OnClickListener {
    public final View view;
    public final TreasureCardFragment fragment;

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) this.view;
        MusicTreasureCardFragmentBinding treasureCardLargeBinding = fragment.viewBinding;
        // Reading the binding before the fragment sets it throws Kotlin's uninitialized property
        // error.
        if (treasureCardLargeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        View treasureCard = treasureCardLargeBinding.cardOpen;
        Intrinsics.checkNotNullExpressionValue(treasureCard, "viewBinding.cardOpen");
        // A visible open card shrinks back into the list, and any other
        // visibility closes the fragment.
        if (treasureCard.getVisibility() == View.VISIBLE) {
            TreasureCardFragment.Companion.playCloseAnimation(fragment);
        } else {
            // dismissAllowingStateLoss lets the dismissal go through even after the fragment's
            // state has been saved, where plain dismiss would throw.
            fragment.dismissAllowingStateLoss();
        }
    }

    public CardOpenClickListener(ImageView view, TreasureCardFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
