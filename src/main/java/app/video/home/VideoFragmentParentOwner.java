package app.video.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the parent fragment as the view model store owner.
public final class VideoFragmentParentOwner extends Lambda implements Function0 {
   public final VideoFragment fragment;

   public VideoFragmentParentOwner(VideoFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireParentFragment throws IllegalStateException when this fragment has no parent
      // fragment.
      return this.fragment.requireParentFragment();
   }
}
