/*
 * Binds the self-profile screen from a view that is already inflated. No inflate method exists
 * here, so the caller must inflate first. bind looks up nine children in a fixed order,
 * overwriting id before each lookup, and stops at the first one that is missing. On success, the
 * root is cast to LinearLayout and the views are passed to the constructor in its own parameter
 * order. The fields are public and final, so the binding is fixed once built.
 */
package app.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.albevo.music.foundation.widget.banner.BannerView;
import com.albevo.music.modules.profile.R$id;
import com.albevo.music.modules.profile.ui.widget.toolbar.SelfProfileToolbar;
import com.albevo.music.modules.profile.ui.widget.toolcenter.ToolCenterLayout;
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SelfProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * The banner is a custom BannerView, so a plain view under that id would fail the lookup's
     * cast.
     */
    @NonNull
    public final BannerView banner;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ToolCenterLayout toolCenterLayout;
    @NonNull
    public final SelfProfileToolbar toolbar;
    @NonNull
    public final UserProfileLayout userProfile;
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Parameter order differs from field order because adContainer comes before appBarLayout.
     * AppBarLayout is a LinearLayout, so it would also fit the root slot. Calls must keep this
     * order.
     */
    public SelfProfileBinding(
            @NonNull LinearLayout root,
            @NonNull FrameLayout adContainer,
            @NonNull AppBarLayout appBarLayout,
            @NonNull BannerView banner,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ToolCenterLayout toolCenterLayout,
            @NonNull SelfProfileToolbar toolbar,
            @NonNull UserProfileLayout userProfile,
            @NonNull ViewPager2 viewPager2
    ) {
        this.root = root;
        this.adContainer = adContainer;
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolCenterLayout = toolCenterLayout;
        this.toolbar = toolbar;
        this.userProfile = userProfile;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /**
     * Binds the inflated music_profile_detail_fragment: its root is the LinearLayout and each child is
     * looked up by its id. A missing child throws, naming its id.
     */
    @NonNull
    public static SelfProfileBinding bind(@NonNull View view) {
        // Each nested check reached means every earlier child was found. id is reassigned just
        // before each lookup so that it names the view being searched.
        int id = R$id.adContainer;
        FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
        if (adContainer != null) {
            id = R$id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout != null) {
                id = R$id.banner;
                BannerView banner = ViewBindings.findChildViewById(view, id);
                if (banner != null) {
                    id = R$id.refreshLayout;
                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        id = R$id.tabLayout;
                        TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                        if (tabLayout != null) {
                            id = R$id.toolCenterLayout;
                            ToolCenterLayout toolCenterLayout = ViewBindings.findChildViewById(view, id);
                            if (toolCenterLayout != null) {
                                id = R$id.toolbar;
                                SelfProfileToolbar toolbar = ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = R$id.userProfile;
                                    UserProfileLayout userProfile = ViewBindings.findChildViewById(view, id);
                                    if (userProfile != null) {
                                        id = R$id.viewPager2;
                                        ViewPager2 viewPager2 = ViewBindings.findChildViewById(view, id);
                                        if (viewPager2 != null) {
                                            // This cast needs the bound view to be a LinearLayout.
                                            // Any other root throws ClassCastException even after
                                            // every child was found.
                                            return new SelfProfileBinding((LinearLayout) view, adContainer, appBarLayout,
                                                    banner, refreshLayout, tabLayout, toolCenterLayout, toolbar,
                                                    userProfile, viewPager2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returns null. For example, if the first three children
        // are found but refreshLayout is not, id is R$id.refreshLayout and that resource name
        // appears in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
