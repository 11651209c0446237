/*
 * Zero-argument action that hides the parts of the fragment's large open card. It makes the title,
 * coin, number, button and watch-ads views fully transparent and shrinks the chest view to zero
 * scale on both axes. It returns Unit, so it fits wherever a Function0 is expected.
 */
package app.treasure.card;

import android.widget.TextView;

import com.albevo.music.modules.treasure.impl.databinding.MusicTreasureCardFragmentBinding;

import com.albevo.music.modules.treasure.impl.widget.card.TreasureCardLarge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardAlphaResetAction extends Lambda implements Function0 {
    public final TreasureCardFragment fragment;

    @Override
    public final Object invoke() {
        MusicTreasureCardFragmentBinding treasureCardLargeBinding = fragment.viewBinding;
        // Reading viewBinding before the fragment assigns it throws Kotlin's uninitialized
        // property error; the throw null after it is never reached.
        if (treasureCardLargeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        TreasureCardLarge treasureCardLarge = treasureCardLargeBinding.cardOpen;
        ((TextView) treasureCardLarge.titleView$delegate.getValue()).setAlpha(0.0f);
        treasureCardLarge.getCoinView().setAlpha(0.0f);
        treasureCardLarge.getNumberView().setAlpha(0.0f);
        treasureCardLarge.getButtonView().setAlpha(0.0f);
        treasureCardLarge.getWatchAdsView().setAlpha(0.0f);
        // The chest is hidden by setting both scale axes to 0 rather than alpha, unlike the other
        // views.
        treasureCardLarge.getChestView().setScaleX(0.0f);
        treasureCardLarge.getChestView().setScaleY(0.0f);
        return Unit.INSTANCE;
    }

    public CardAlphaResetAction(TreasureCardFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
