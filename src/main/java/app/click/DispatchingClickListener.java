package app.click;

import android.view.View;

import app.crash.IndicatorView;
import app.ui.FloatingMenu;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class shared by several targets. The target must match the type its class id
 * expects, or the cast fails on click.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object target;

    public DispatchingClickListener(Object obj, int i10) {
        this.$r8$classId = i10;
        this.target = obj;
    }

    // Shared click handler; $r8$classId selects which target type is handled
    @Override
    public final void onClick(View view) {
        int i10 = this.$r8$classId;
        Object obj = this.target;
        switch (i10) {
            case 0:
                TagSelectDialog tagSelectDialog = (TagSelectDialog) obj;
                int i11 = TagSelectDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(tagSelectDialog, "this$0");
                // Dismisses even after state has been saved, so the dismissal is not recorded in
                // saved state.
                tagSelectDialog.dismissAllowingStateLoss();
                break;
            case 1:
                ((IndicatorView) obj).controller.notifyChanged();
                break;
            // Any other id is handled as a FloatingMenu. (Id 2, the Twitter tweet-composer post
            // button of an SDK that is not in this build, had no caller.)
            default:
                FloatingMenu floatingMenu = (FloatingMenu) obj;
                floatingMenu.toggle();
                break;
        }
    }
}
