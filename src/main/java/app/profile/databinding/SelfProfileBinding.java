package app.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.albevo.music.foundation.widget.banner.BannerView;
import com.albevo.music.modules.profile.ui.widget.toolbar.SelfProfileToolbar;
import com.albevo.music.modules.profile.ui.widget.toolcenter.ToolCenterLayout;
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * getRoot returns the LinearLayout root. All ten views are required to be non-null.
 */
public final class SelfProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final BannerView banner;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ToolCenterLayout toolCenter;
    @NonNull
    public final SelfProfileToolbar toolbar;
    @NonNull
    public final UserProfileLayout userProfile;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order because frameLayout comes before appBar.
     * AppBarLayout is a LinearLayout, so it would also fit the root slot. Calls must keep this
     * order.
     */
    public SelfProfileBinding(
            @NonNull LinearLayout root,
            @NonNull FrameLayout frameLayout,
            @NonNull AppBarLayout appBar,
            @NonNull BannerView banner,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ToolCenterLayout toolCenter,
            @NonNull SelfProfileToolbar toolbar,
            @NonNull UserProfileLayout userProfile,
            @NonNull ViewPager2 viewPager
    ) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.appBar = appBar;
        this.banner = banner;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolCenter = toolCenter;
        this.toolbar = toolbar;
        this.userProfile = userProfile;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
