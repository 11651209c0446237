/*
 * Throttled click handler for RoseStatusView: without a uid it runs the owner's fallback callback;
 * otherwise it logs the click and opens DetailsActivity for that uid.
 */
package rose.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.modules.rose.impl.ui.details.DetailsActivity;

import app.crypto.AppUtils;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class RoseClickAction extends ThrottledClickListener {

    public final View view;
    public final RoseStatusView owner;

    @Override // app.ui.view.ThrottledClickListener
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The captured view, not the clicked one, supplies the context; it must be a
        // ConstraintLayout, which RoseStatusView is.
        View container = (ConstraintLayout) this.view;
        // Without a uid the owner's fallback callback runs instead of opening the details page
        if (this.owner.uid.length() != 0 ? false : true) {
            this.owner.onEmptyClick.invoke();
        } else {
            RoseStatusView owner = this.owner;
            // Logs under rosesList with the owner's subtitle and, only while the badge is visible,
            // the badge text; otherwise it logs an empty string.
            AppUtils.logElementClickOptional(
                    "rosesList",
                    owner.subtitle,
                    null,
                    (((TextView) owner.badgeView.getValue()).getVisibility() != View.VISIBLE ? false : true) ? ((TextView) this.owner.badgeView.getValue()).getText().toString() : "", null, 10);
            int defaultPosition = DetailsActivity.defaultPosition;
            Context context = container.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String uid = this.owner.uid;
            Intrinsics.checkNotNullParameter(uid, "uid");
            Intent intent = new Intent(context, DetailsActivity.class);
            // The uid travels as a string extra under the key uid.
            intent.putExtra("uid", uid);
            context.startActivity(intent);
        }
    }

    public RoseClickAction(View view, RoseStatusView owner) {
        // 1000 is handed to the throttling superclass.
        super(1000);
        this.view = view;
        this.owner = owner;
    }
}
