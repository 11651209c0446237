/*
 * Zero-argument action that passes the fragment's list group to AppUtils.fadeInGroup, the
 * counterpart of the fadeOutGroup call in CardRevealAction. It returns Unit, or throws Kotlin's
 * uninitialized property error if the view binding has not been set yet.
 */
package app.treasure.card;

import androidx.constraintlayout.widget.Group;

import app.task.AppUtils;
import com.albevo.music.modules.treasure.impl.databinding.MusicTreasureCardFragmentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListGroupHider extends Lambda implements Function0 {
    public final TreasureCardFragment fragment;

    @Override
    public final Object invoke() {
        MusicTreasureCardFragmentBinding treasureCardLargeBinding = fragment.viewBinding;
        if (treasureCardLargeBinding != null) {
            Group group = treasureCardLargeBinding.listGroup;
            Intrinsics.checkNotNullExpressionValue(group, "viewBinding.listGroup");
            AppUtils.fadeInGroup(group);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    public ListGroupHider(TreasureCardFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
