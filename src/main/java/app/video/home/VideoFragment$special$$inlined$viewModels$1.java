package app.video.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.NoArgFunction;
import jvmsupport.LambdaBase;

/**
 * Supplies the parent fragment's store. VideoViewModel2 then lives as long as the parent and is
 * shared by the video fragments under it.
 */
public final class VideoFragment$special$$inlined$viewModels$1 extends LambdaBase implements NoArgFunction {
   public final NoArgFunction $ownerProducer;

   public VideoFragment$special$$inlined$viewModels$1(VideoFragment$videoViewModel$2 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final Object invoke() {
      // The owner is produced again on every call and cast to ViewModelStoreOwner.
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
      return viewModelStore;
   }
}
