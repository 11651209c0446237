/*
 * Handles a tap on a row's follow button. After the throttling base class lets a tap through, the
 * row's model goes to the holder's onItemClick function, which FollowsAdapter sets up to put the
 * model on its click channel.
 */
package app.follows;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.profile.model2.FollowsModel;
import app.ui.view.ThrottledClickListener;

public final class FollowClickListener extends ThrottledClickListener {
    public final View view;
    public final FollowsAdapter.FollowViewHolder listener;
    public final FollowsModel profile;

    public FollowClickListener(TextView textView, FollowsAdapter.FollowViewHolder followViewHolder, FollowsModel followsModel) {
        // 1000 is the interval passed to ThrottledClickListener for dropping repeated taps.
        super(1000);
        this.view = textView;
        this.listener = followViewHolder;
        this.profile = followsModel;
    }

    @Override // app.ui.view.ThrottledClickListener
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) this.view;
        // The profile is the one captured when bind created this listener, so each rebind of a
        // recycled row must create a new listener.
        this.listener.onItemClick.invoke(this.profile);
    }
}
