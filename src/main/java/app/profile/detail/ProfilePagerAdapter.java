/*
 * Pager adapter for the two profile tabs. Each page is a new ProfileVideoFragment whose arguments
 * hold the page position as its video type and mark the profile as not another user's.
 */
package app.profile.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.profile.ads.ProfileVideoFragment;
import com.albevo.music.modules.profile.R$drawable;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePagerAdapter extends FragmentStateAdapter {
   public ProfilePagerAdapter(Fragment fragment) {
      super(fragment);
      Intrinsics.checkNotNullParameter(fragment, "fragment");
   }

   /**
    * Icon of each tab (the app has icons, not titles, for them): 0 the user's works, 1 the videos
    * the user liked.
    */
   public static int tabIcon(int position) {
      // Any position other than 0, including out-of-range values, gets the likes icon.
      return position == 0 ? R$drawable.music_profile_works : R$drawable.music_profile_likes;
   }

   @Override
   public Fragment createFragment(int position) {
      ProfileVideoFragment videoFragment = new ProfileVideoFragment();
      Bundle arguments = new Bundle();
      arguments.putInt("profile_video_type", position);
      arguments.putBoolean("profile_is_other", false);
      videoFragment.setArguments(arguments);
      return videoFragment;
   }

   @Override
   public int getItemCount() {
      // Fixed at two pages, so createFragment only receives positions 0 and 1.
      return 2;
   }
}
