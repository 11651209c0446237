/*
 * Throttled click handler for one tab icon on the other-profile screen: a click on a tab that is
 * not already selected records a page click and then selects that tab.
 */
package profile.other;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.albevo.music.modules.profile.R$string;

import app.profile.databinding.OtherProfileBinding;
import app.profile2.ElementTrackKt;
import app.ui.view.ThrottledClickListener;

public final class TabClickListener extends ThrottledClickListener {

    public final OtherProfileFragment fragment;
    public final int position;
    public final View view;
    public final TabLayout.Tab tab;

    public TabClickListener(ImageView imageView, OtherProfileFragment fragment2, int position, TabLayout.Tab tab2) {
        super(1000);
        this.view = imageView;
        this.fragment = fragment2;
        this.position = position;
        this.tab = tab2;
    }

    @Override
    public final void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        ImageView imageView = (ImageView)this.view;
        // Reads the fragment's binding directly and throws if the fragment has not built its
        // binding yet.
        OtherProfileBinding viewBinding = this.fragment.viewBinding;
        if(viewBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        // Only a tab other than the selected one is tracked and selected
        if(viewBinding.tabLayout.getSelectedTabPosition() != this.position) {
            // Position 0 is tracked as the works element; any other position, such as 1, is
            // tracked as likes.
            int elementRes = this.position == 0 ? R$string.element_others_works : R$string.element_others_likes;
            String uid = this.fragment.uid;
            // The tracking call needs the fragment's uid; if uid is unset this throws and the tab
            // is not selected.
            if(uid != null) {
                ElementTrackKt.trackPageClick(elementRes, R$string.page_other_profile, null, uid, null, 46);
                this.tab.select();
            }
            else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("uid");
                throw null;
            }
        }
    }
}
