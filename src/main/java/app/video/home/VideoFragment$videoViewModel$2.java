package app.video.home;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;
import jvmsupport.LambdaBase;

// Supplies the parent fragment as the view model store owner.
public final class VideoFragment$videoViewModel$2 extends LambdaBase implements NoArgFunction {
   public final VideoFragment this$0;

   public VideoFragment$videoViewModel$2(VideoFragment fragment) {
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
