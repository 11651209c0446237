/*
 * Updates the first tab's title whenever a new FollowsCount is observed. The activity's titleView
 * is set by FollowsTabConfigurator for tab 0, and each change rewrites it as the following label,
 * a space and followingCount.
 */
package app.follows;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import com.albevo.music.modules.profile.R$string;
import com.albevo.music.modules.profile.ui.follows.FollowsActivity;

public final class FollowCountObserver implements Observer {
    public final FollowsActivity activity;

    public FollowCountObserver(FollowsActivity followsActivity) {
        this.activity = followsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FollowsActivity followsActivity = this.activity;
        // Any value other than a FollowsCount fails this cast with ClassCastException.
        FollowsCount count = (FollowsCount) obj;
        Intrinsics.checkNotNullParameter(followsActivity, "this$0");
        TextView textView = followsActivity.titleView;
        // If the tabs have not been configured yet, titleView is null and this update is dropped.
        if (textView != null) {
            textView.setText(followsActivity.getString(R$string.music_profile_following) + " " + count.followingCount);
        }
    }
}
