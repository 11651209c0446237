/*
 * Click listener for a profile tab icon that switches the pager tab, with clicks throttled through
 * ThrottledClickListener using 1000. A click on the tab that is already selected does nothing.
 * Otherwise the click is tracked and the tab selected, except that the likes tab first needs a
 * non-empty uid and, without one, asks for login without switching.
 */
package app.profile.detail;

import profiledetail.ProfileDetailFragment;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.albevo.music.modules.profile.R$string;

import app.profile.databinding.SelfProfileBinding;
import app.profile2.ElementTrackKt;
import app.profile2.NoOpFunction;
import app.profile2.ProfileUtilsKt;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileTabSelectedListener extends ThrottledClickListener {
   public final View view;
   public final ProfileDetailFragment fragment;
   public final int tabPosition;
   public final TabLayout.Tab tab;

   public ProfileTabSelectedListener(ImageView view, ProfileDetailFragment fragment, int tabPosition, TabLayout.Tab tab) {
      super(1000);
      this.view = view;
      this.fragment = fragment;
      this.tabPosition = tabPosition;
      this.tab = tab;
   }

   @Override
   public void onClickThrottled(View clicked) {
      Intrinsics.checkNotNullParameter(clicked, "view");
      ImageView icon = (ImageView) this.view;
      SelfProfileBinding binding = this.fragment.viewBinding;
      // viewBinding must be set before any click; otherwise this throws an uninitialized-property
      // exception.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
         throw null;
      }

      if (binding.tabLayout.getSelectedTabPosition() != this.tabPosition) {
         int elementId;
         // Position 0 is the works tab; every other position is treated as the likes tab.
         if (this.tabPosition == 0) {
            elementId = R$string.element_my_works;
         } else {
            ProfileDetailFragment owner = this.fragment;
            String uid = owner.getUid();
            // The likes tab needs a signed-in user
            if (uid.length() == 0) {
               // Returns before tracking or selecting, so the selected tab stays as it was.
               ProfileUtilsKt.requireLogin(this.fragment, NoOpFunction.INSTANCE);
               return;
            }

            elementId = R$string.element_my_likes;
         }

         // The click is tracked only when the tab actually changes.
         ElementTrackKt.trackPageClick(elementId, null, null, null, null, 63);
         this.tab.select();
      }
   }
}
