/*
 * Handles taps on the booster screen's back view. The throttling base class decides which clicks
 * reach onClickThrottled, and each one that does is forwarded to the activity's back handling.
 */
package booster;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;

import com.albevo.music.modules.toolcenter.impl.ui.BoosterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BoosterBackClick extends ThrottledClickListener {
    public final View backView;
    public final BoosterActivity $this_run;

    public BoosterBackClick(ImageView view, BoosterActivity boosterActivity) {
        // The value 1000 goes to the throttling base class, which defines what it means.
        super(1000);
        this.backView = view;
        this.$this_run = boosterActivity;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Uses the activity's standard back handling rather than finishing the activity directly.
        this.$this_run.onBackPressed();
    }
}
