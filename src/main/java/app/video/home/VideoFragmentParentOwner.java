package app.video.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the parent fragment as the view model store owner.
public final class VideoFragmentParentOwner extends Lambda implements Function0 {
   public final VideoFragment this$0;

   public VideoFragmentParentOwner(VideoFragment fragment) {
      super(0);
      this.this$0 = fragment;
   }

   @Override
   public final Object invoke() {
      // requireParentFragment throws IllegalStateException when this fragment has no parent
      // fragment.
      Fragment parent = this.this$0.requireParentFragment();
      return parent;
   }
}
