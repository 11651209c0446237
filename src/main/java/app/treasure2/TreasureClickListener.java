/*
 * Handles throttled taps on the treasure badge: it clears the presenter's loading state, shows an
 * all-rewards-collected toast when the badge is finished, and passes to the callback given to
 * addToContainer whether the box can be opened plus a label.
 */
package app.treasure2;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.flow.AppContext;
import app.ui.view.ThrottledClickListener;
import app.ui2.ToastKt;

import com.albevo.music.modules.treasure.impl.R$string;

import kotlin.jvm.functions.Function2;

import treasure.TreasureBadgeView;
import treasure.calculator.TreasureView;

public final class TreasureClickListener extends ThrottledClickListener {

    /**
     * Always the TreasureBadgeView passed to the constructor, cast back on each tap.
     */
    public final View bubble;
    public final TreasureBubbleController owner;
    public final Function2 callback;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        TreasureBadgeView t = (TreasureBadgeView) this.bubble;
        ((TreasureView)this.owner.presenterLazy.getValue()).setLoading(false);
        boolean canOpen;
        String text;
        if (t.finished) {
            Context context = t.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Context appContext = AppContext.appContext;
            // AppContext.appContext must be initialized before a finished badge is tapped, or this
            // throws.
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            String message = appContext.getString(R$string.music_treasure_all_rewards_got);
            Intrinsics.checkNotNullExpressionValue(message, "Apps.appContext.getStrin\u2026treasure_all_rewards_got)");
            ToastKt.showToastWithDefaults(context, message, false, 14);
        }

        Function2 resultCallback;
        // Outcomes: finished gives (false, "done") after the toast; unfinished in box mode gives
        // (true, the badge text); otherwise (false, "").
        if (!t.finished && t.boxMode) {
            canOpen = true;
        } else {
            canOpen = false;
        }

        if (t.finished) {
            text = "done";
        } else if (t.boxMode) {
            text = t.getBadge().getText().toString();
        } else {
            text = "";
        }

        resultCallback = this.callback;
        Boolean canOpenValue = canOpen;
        resultCallback.invoke(canOpenValue, text);
    }

    public TreasureClickListener(TreasureBadgeView bubble, TreasureBubbleController owner, Function2 callback) {
        super(1000);
        this.bubble = bubble;
        this.owner = owner;
        this.callback = callback;
    }
}
