package app.video.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.NoArgFunction;
import jvmsupport.LambdaBase;

/**
 * Store producer for the item view model. The owner is always the fragment, and a Fragment is a
 * ViewModelStoreOwner, so the cast always holds.
 */
public final class VideoFragment$special$$inlined$viewModels$default$2 extends LambdaBase implements NoArgFunction {
   public final NoArgFunction $ownerProducer;

   public VideoFragment$special$$inlined$viewModels$default$2(VideoFragment$special$$inlined$viewModels$default$1 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final Object invoke() {
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
      return viewModelStore;
   }
}
