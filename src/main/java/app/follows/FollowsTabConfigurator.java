/*
 * Builds the custom tab views for the follows screen's two-tab layout. Tab 0 shows the following
 * label and count, and every other position shows the follower label and count. Tab 0's view is
 * also stored on the activity, so FollowCountObserver can rewrite its text when the count changes.
 * Both tabs share the same centred, 14sp text style with a separate pressed colour.
 */
package app.follows;

import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.profile.R$string;
import com.albevo.music.modules.profile.ui.follows.FollowsActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.TextViewExtKt;
import app.ui.color.ColorStateListBuilder;

public final class FollowsTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final FollowsActivity activity;
    public final String followCount;
    public final String fansCount;

    /**
     * The counts are given once at construction, so only tab 0's text can change later, through
     * the stored titleView.
     */
    public FollowsTabConfigurator(FollowsActivity followsActivity, String followCount, String fansCount) {
        this.activity = followsActivity;
        this.followCount = followCount;
        this.fansCount = fansCount;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        FollowsActivity followsActivity = this.activity;
        String followCount = this.followCount;
        String fansCount = this.fansCount;
        Intrinsics.checkNotNullParameter(followsActivity, "this$0");
        Intrinsics.checkNotNullParameter(followCount, "$followCount");
        Intrinsics.checkNotNullParameter(fansCount, "$fansCount");
        // A new TextView is made for each configured tab, using the application context.
        TextView textView = new TextView(followsActivity.getApplicationContext());
        textView.setGravity(Gravity.CENTER);
        String text;
        if (position == 0) {
            // The first tab's view is kept so the following count can be updated later
            followsActivity.titleView = textView;
            // The label, a space and followCount are passed separately to build the tab text.
            text = android.support.v4.media.d_2.f(followsActivity.getString(R$string.music_profile_following), " ", followCount);
        } else {
            // Any position other than 0 falls here, so this strategy assumes only two tabs.
            text = android.support.v4.media.d_2.f(followsActivity.getString(R$string.music_profile_follower), " ", fansCount);
        }
        textView.setText(text);
        int music_guidelines_FFA6A6A6 = R$color.music_guidelines_FFA6A6A6;
        // The builder starts with a base text colour, and setPressedColor adds a different colour
        // for the pressed state.
        ColorStateListBuilder colorStateListBuilder = new ColorStateListBuilder(music_guidelines_FFA6A6A6);
        colorStateListBuilder.setPressedColor(R$color.music_guidelines_FF13101A);
        textView.setTextColor(colorStateListBuilder.build());
        TextViewExtKt.setTextSizeSp(textView, 14.0f);
        TextViewExtKt.applyRegularStrokeFont(textView);
        // The styled view replaces the tab's default content.
        tab.setCustomView(textView);
    }
}
