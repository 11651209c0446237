/*
 * Holds the views of another user's profile screen: an app bar, a refresh layout, tabs, a toolbar,
 * a profile header layout and a pager under a LinearLayout root. It has only a constructor, so the
 * caller must find every view itself.
 */
package app.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.albevo.music.modules.profile.ui.widget.toolbar.OtherProfileToolbar;
import com.albevo.music.modules.profile.ui.widget.userprofile.OtherProfileLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class OtherProfileBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final OtherProfileToolbar toolbar;
    @NonNull
    public final OtherProfileLayout profileLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The parameters follow the field order one for one, and each is stored as given.
     */
    public OtherProfileBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appBar, @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout, @NonNull OtherProfileToolbar toolbar, @NonNull OtherProfileLayout profileLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.appBar = appBar;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.profileLayout = profileLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root LinearLayout is returned as a plain View.
        return this.root;
    }
}
