package app.video.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies this fragment itself as the view model store owner.
public final class VideoFragmentSelfOwner extends Lambda implements Function0 {
   public final Fragment $this_viewModels;

   public VideoFragmentSelfOwner(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public final Object invoke() {
      // Returning the fragment itself ties the item view model's lifetime to this fragment, not to
      // its parent.
      return this.$this_viewModels;
   }
}
