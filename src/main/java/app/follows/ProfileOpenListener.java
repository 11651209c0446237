/*
 * Opens another user's profile when a follow-list row is tapped. The throttling base class filters
 * repeated taps, and the row's uid, nickname, avatar and followed flag are passed to
 * ProfileOtherActivity as one BasicProfile extra.
 */
package app.follows;

import android.content.Intent;
import android.view.View;

import com.albevo.music.modules.profile.ui.other.ProfileOtherActivity;

import kotlin.jvm.internal.Intrinsics;
import app.profile.model2.FollowsModel;
import app.ui.view.ThrottledClickListener;
import social.profile.BasicProfile;

public final class ProfileOpenListener extends ThrottledClickListener {
    public final View view;
    public final FollowsModel profile;

    public ProfileOpenListener(View view, FollowsModel followsModel) {
        // 1000 is the interval passed to ThrottledClickListener for dropping repeated taps.
        super(1000);
        this.view = view;
        this.profile = followsModel;
    }

    @Override // app.ui.view.ThrottledClickListener
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The intent and the start both use the context of the row view given at construction, not
        // the view passed to this method.
        Intent intent = new Intent(this.view.getContext(), ProfileOtherActivity.class);
        FollowsModel followsModel = this.profile;
        // ProfileOtherActivity reads the extra under the key "basic_profile", so both sides must
        // use that exact string.
        intent.putExtra("basic_profile", new BasicProfile(followsModel.uid, followsModel.nickname, followsModel.avatar, followsModel.followed));
        this.view.getContext().startActivity(intent);
    }
}
