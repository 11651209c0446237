/*
 * Inflates the follows screen layout and binds its tab bar, title bar and pager by id. The lookups
 * run in a fixed order, and each one overwrites id before it runs. When a lookup finds nothing,
 * the thrown exception names that child's resource id. Otherwise the root view is cast to
 * ConstraintLayout and all four views go to the constructor.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.profile.R$id;
import com.albevo.music.modules.profile.R$layout;

public final class FollowsActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public FollowsActivityBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabLayout, @NonNull TitleLayout titleLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FollowsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the layout is not attached anywhere, and the returned view
        // is the layout's own root.
        View view = inflater.inflate(R$layout.music_profile_activity_follows, null, false);
        // id always holds the id of the latest lookup, so a failure reports the exact child that
        // was missing.
        int id = R$id.tabLayout;
        TabLayout tabLayout = ((TabLayout) ViewBindings.findChildViewById(view, id));
        if (tabLayout != null) {
            id = R$id.title;
            TitleLayout titleLayout = ((TitleLayout) ViewBindings.findChildViewById(view, id));
            if (titleLayout != null) {
                id = R$id.viewPager2;
                ViewPager2 viewPager = ((ViewPager2) ViewBindings.findChildViewById(view, id));
                if (viewPager != null) {
                    // This cast needs the layout's root element to be a ConstraintLayout.
                    // Otherwise a ClassCastException is thrown instead of a binding.
                    return new FollowsActivityBinding((ConstraintLayout) view, tabLayout, titleLayout, viewPager);
                }
            }
        }
        // This is reached when any lookup returns null. For example, if the title is missing, id
        // is R$id.title and that resource name appears in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
